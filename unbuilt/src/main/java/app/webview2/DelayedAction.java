package app.webview2;

import Yb.r_2;

import app.common.IndexedConsumer;
import app.util.ThreadProvider;
import app.util.ThreadProviders;
import app.webview.bridge.TaggedHolder;

import com.geetest.captcha.z_2;
import com.talvetra.mk.bussiness.ui.MKWebCommonActivity;

import java.util.concurrent.TimeUnit;

/**
 * In mode 0, target must be a TaggedHolder whose target is the activity. Any other mode casts
 * target to z_2 and passes it on with the flag and name.
 */
public final class DelayedAction implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean useTimer;
    public final String name;

    public DelayedAction(String str, boolean useTimer, int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
        this.useTimer = useTimer;
        this.name = str;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        String str = this.name;
        boolean useTimer = this.useTimer;
        switch (this.mode) {
            case 0:
                TaggedHolder refWrapper = (TaggedHolder) obj;
                ChatType activity = (MKWebCommonActivity) refWrapper.target;
                activity.setLoadSource("native", true);
                // Without the timer, the only effect is marking the load source as native.
                if (useTimer) {
                    // The previous task is cancelled first and the new subscriber is stored
                    // afterwards, so at most one delay task per activity stays cancellable.
                    activity.cancelDelayTask();
                    long delaySeconds = activity.delaySeconds;
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    ((ThreadProvider) ThreadProviders.provider.getValue()).getClass();
                    // Runs the delayed callback on the scheduler after delaySeconds.
                    Rb.e_2 scheduler = Rb.b.a;
                    if (scheduler != null) {
                        int bufferSize = Qb.a_2.a;
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(timeUnit, "unit is null");
                        // Negative delays are clamped before scheduling. For example, delaySeconds
                        // -5 becomes 0.
                        Qb.a_2 timer = new r_2(Math.max(0L, delaySeconds), scheduler);

                        IndexedConsumer consumer = new IndexedConsumer(11, (Object) refWrapper, str);
                        bc.a_2 subscriber = new bc.a_2(consumer);
                        timer.b(subscriber);
                        activity.delayTask = subscriber;
                        return;
                    }
                    throw new NullPointerException("scheduler == null");
                }
                return;
            default:
                z_2.a((z_2) obj, useTimer, str);
                return;
        }
    }
}
