package m6;

import android.app.Activity;
import android.content.Intent;

/** The tracker debug entry's target: shows the tracker's float window (FloatMonkService) and closes the entry screen. */
public final class GotoManager {
    static final String FLOAT_SERVICE = "com.talvetra.autotracker.android.sdk.floatwindow.service.FloatMonkService";

    public static void goTo(Intent intent, Activity activity) {
        Logger.info("GotoManager", "goTo " + intent.getData());
        activity.startService(new Intent().setClassName(activity, FLOAT_SERVICE));
        activity.finish();
    }
}
