package app.report;

import android.content.Context;

import app.env.ReportCallback;
import app.platform.DeviceInfoHelper;
import com.talvetra.hdata.android.MDevice;

public final class DeviceReporter {
    private DeviceReporter() {
    }

    /**
     * Sends the device report (register, login, launch, guest or logout of userId) in the background and answers the
     * device's v3 id, the id the report is filed under.
     */
    public static String submit(Context context, String userId, String action, String appId, String channel,
            String version, String source, ReportCallback callback) {
        if (ReportConfig.appContext == null) {
            ReportConfig.appContext = context.getApplicationContext();
        }
        DeviceInfoHelper.executor.submit(new ReportTask(userId, action, appId, channel, version, source, callback));
        return MDevice.getMMuidV3(context);
    }
}
