/*
 * Sends the SDK's identifiers and local monitor switch states to a client-config endpoint and
 * returns the data object of a successful reply. buildBaseParams supplies the shared fields;
 * requestConfig adds device, switch, version and user fields before posting.
 */
package monitor.config;

import android.text.TextUtils;

import app.net4.NetworkUtils;

import com.mm.rifle.CompassApiEndpoints;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import radar.perf.RadarPerfSampler;
import radar.RadarSdk;
import radar.ReportSwitches;
import radar.VersionType;
import radar.util.RadarDefaults;

/**
 * 向服务端请求客户端配置。
 * 请求携带 appId、时间戳、平台、设备、本地各监控开关状态以及版本与用户信息。
 */
public abstract class ReportConfig {
    /**
     * Static and non-final; all three start at the domestic endpoints.
     */
    public static String uploadUrl = CompassApiEndpoints.DOMESTIC.getUploadPerformance();
    public static String clientConfigUrl = CompassApiEndpoints.DOMESTIC.getClientConfig();
    public static String pageEnterUrl = CompassApiEndpoints.DOMESTIC.getReportPageEnterBusiness();

    public static HashMap buildBaseParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", RadarSdk.instance.appId);
        // The current time in milliseconds, sent as a decimal string.
        params.put("signKey", System.currentTimeMillis() + "");
        params.put("platform", "1");
        return params;
    }
    /**
     * @return 服务端返回的 data 字段；响应为空、无法解析或 code 不为 10000 时返回 null
     */
    public static JSONObject requestConfig() {
        HashMap params = buildBaseParams();
        RadarSdk sdk = RadarSdk.instance;
        params.put("deviceId", RadarDefaults.getDeviceId(sdk.context));
        ReportSwitches sw = RadarPerfSampler.activeSwitches;

        // Each switch is sent as 1 when enabled, otherwise 0.
        params.put("lagStart", sw.lagEnabled ? 1 : 0);
        params.put("anrStart", sw.anrEnabled ? 1 : 0);
        params.put("slowStart", sw.slowEnabled ? 1 : 0);
        params.put("memLeakStart", sw.memLeakEnabled ? 1 : 0);
        params.put("memPeakStart", sw.memPeakEnabled ? 1 : 0);

        params.put("appVersion", RadarDefaults.getAppVersion());
        params.put("userId", sdk.userId);
        // Any version type other than Release is sent as 1.
        params.put("versionType", sdk.versionType != VersionType.Release ? 1 : 0);
        String result = NetworkUtils.postMultipart(clientConfigUrl, params, null);
        if (!TextUtils.isEmpty(result)) {
            JSONObject json = null;
            try {
                json = new JSONObject(result);
            } catch (JSONException e) {
            }
            // A reply that is not valid JSON leaves json null, and a missing code reads as 0, so
            // both cases fall through to null.
            if (json != null && json.optLong("code") == 10000) {
                return json.optJSONObject("data");
            }
        }
        return null;
    }
}
