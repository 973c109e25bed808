/*
 * In mode 0, this Runnable marks the wrapped activity's load source as native. When useTimer is
 * set, it cancels the activity's pending delay task and starts an RxJava timer on the main
 * scheduler that fires after the activity's delaySeconds. The timer's emission goes to an
 * IndexedConsumer built from the same TaggedHolder and the name string. The resulting Disposable
 * is stored in activity.delayTask, so the next timed run cancels it before replacing it.
 */
package app.webview2;

import io.reactivex.Flowable;

import app.common.IndexedConsumer;
import app.util.ThreadProvider;
import app.util.ThreadProviders;
import app.webview.bridge.TaggedHolder;

import io.reactivex.Scheduler;
import com.talvetra.mk.bussiness.ui.MKWebCommonActivity;

import java.util.concurrent.TimeUnit;

/**
 * In mode 0, target must be a TaggedHolder whose target is the activity. Other modes do
 * nothing.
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
                if (useTimer) {
                    // The earlier task is cancelled before the new subscription is written to
                    // delayTask.
                    activity.cancelDelayTask();
                    long delaySeconds = activity.delaySeconds;
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    ((ThreadProvider) ThreadProviders.provider.getValue()).getClass();
                    // Runs the delayed callback on the scheduler after delaySeconds.
                    Scheduler scheduler = ((ThreadProvider) ThreadProviders.provider.getValue()).mainScheduler();
                    if (scheduler != null) {
                        int bufferSize = Flowable.bufferSize();
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(timeUnit, "unit is null");
                        // Negative delays are clamped to zero. For example, delaySeconds of -5
                        // fires immediately, and 30 fires after thirty seconds.
                        Flowable timer = Flowable.timer(Math.max(0L, delaySeconds), timeUnit, scheduler);

                        IndexedConsumer consumer = new IndexedConsumer(11, (Object) refWrapper, str);
                        io.reactivex.disposables.Disposable subscriber = timer.subscribe(consumer);
                        activity.delayTask = subscriber;
                        return;
                    }
                    // This is reached only when the provider returns no main scheduler. No timer
                    // is started, and the exception propagates to whoever called run.
                    throw new NullPointerException("scheduler == null");
                }
                return;
            default:
                return;
        }
    }
}
