package radar.util;

import android.content.Context;
import android.content.SharedPreferences;

import radar.RadarSdk;

/** Device and version fields that radar requests carry (ReportConfig, DispatchTask's page-enter notice). */
public final class RadarDefaults {

    /** The radar SDK's run mode (0: normal); ThreadSnapshot reads it. */
    public static int mode;

    private RadarDefaults() {
    }

    /** The id that Rifle.setAndroidId saved ("rifle_configs_androidid"/"aid"), or "" before one is set. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("rifle_configs_androidid", Context.MODE_PRIVATE);
        String id = prefs.getString("aid", null);
        return id != null ? id : "";
    }

    /** The app version name the radar SDK was started with (Rifle fills it from package info). */
    public static String getAppVersion() {
        RadarSdk sdk = RadarSdk.instance;
        return sdk != null && sdk.versionName != null ? sdk.versionName : "";
    }
}
