package radar;

import android.content.Context;

/**
 * The radar (performance/ANR) SDK's settings, made by Rifle.init in the main process. One class
 * under the names the callers use: RadarSdk (Rifle, ReportConfig, DispatchTask) and RadarContext
 * (RadarHub's ANR packer); all read {@code instance}.
 */
public final class RadarSdk {

    public static RadarSdk instance;

    public final Context context;
    public final VersionType versionType;
    public final String appId;
    public long versionCode;
    public String versionName;
    public final String channel;
    /** Page-name source handed in by the app (Rifle's PageNameProviderAdapter); may be null. */
    public final Object pageNameProvider;
    public String userId;

    public RadarSdk(Context context, VersionType versionType, String appId, long versionCode,
                    String versionName, String channel, Object pageNameProvider) {
        this.context = context;
        this.versionType = versionType;
        this.appId = appId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.channel = channel;
        this.pageNameProvider = pageNameProvider;
    }
}
