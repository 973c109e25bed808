// Stand-in for Tencent Matrix (not served), under the name this code imports: not Tencent's code; only the members this app calls; no monitoring engine.
package userstate;

import android.app.ActivityManager;

/** Whether the process is one the user sees (foreground or visible importance). */
public final class UserChecker {
    private UserChecker() {
    }

    public static boolean isInteresting() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
