package app.auth;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.launcher.ElementConfigListener;

import java.util.List;

/** Kind 9: the start's listener for the tracker's element configs, pulled by BridgeHelper.retrieveData. */
public final class PowerPlugin implements ElementConfigListener {
    public final int kind;
    public final Context context;

    public PowerPlugin(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onResults(List results) {
        Log.i("MAT.MomoAutoTrackerAPI", "element configs: " + (results != null ? results.size() : 0));
    }

    /**
     * Kind 13 (SportRecordSettingApi.checkBackendPermission): whether the app may keep working in
     * the background, that is, the user has not restricted it there (API 28+).
     */
    public boolean status() {
        if (Build.VERSION.SDK_INT < 28) {
            return true;
        }
        return !((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
    }
}
