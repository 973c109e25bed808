package app.auth;

import android.content.Context;
import android.util.Log;

import app.launcher.ResultListener2;

import java.util.List;

/** Kind 9: the start's listener for the tracker's element configs, pulled by BridgeHelper.retrieveData. */
public final class PowerPlugin implements ResultListener2 {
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
}
