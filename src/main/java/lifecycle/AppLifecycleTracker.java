package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.dispatch.MessageDispatchHandler;
import app.service.AppHolder;

/**
 * Foreground/background of the whole app for the auto-tracker: the first started activity sends 100 (enter), the
 * last stopped one 200 (leave, terminal parked in prefs); MessageDispatchHandler mode 3 does the work.
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static long enterTime;
    /** A cold start reports its enter event (cold_boot true) and starts the time on screen that the first leave carries. */
    public static boolean restartEnabled = true;

    public final Context context;
    public final AppHolder appHolder;
    public final Handler handler;
    public boolean started;
    public boolean backgroundPending;
    public int activeCount;
    public int heartbeatCount;

    public AppLifecycleTracker(Context context, AppHolder appHolder) {
        this.context = context.getApplicationContext();
        this.appHolder = appHolder;
        this.handler = new MessageDispatchHandler(this, Looper.getMainLooper(), 3);
    }

    public static AppLifecycleTracker register(Application application, AppHolder appHolder) {
        AppLifecycleTracker tracker = new AppLifecycleTracker(application, appHolder);
        application.registerActivityLifecycleCallbacks(tracker);
        return tracker;
    }

    public void sendEvent(int what) {
        handler.sendEmptyMessage(what);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Message msg = Message.obtain(handler, 100);
        msg.getData().putLong("time", System.currentTimeMillis());
        handler.sendMessage(msg);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        handler.sendEmptyMessage(200);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
