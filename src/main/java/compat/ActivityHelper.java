/*
 * Forwards the permission-rationale question to AndroidX ActivityCompat, which answers false on
 * platforms without runtime permissions.
 */
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
