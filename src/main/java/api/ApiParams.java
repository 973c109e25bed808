package api;

import app.AppEnv;
import java.util.HashMap;

/** The API's host, the check-update address (a setting: tests point it at a local server) and common params. */
public final class ApiParams {
    public static String apiHost = "https://api.service.example/";
    public static String updateUrl = apiHost + "version/checkupdate";

    public static void addCommonParams(HashMap params) {
        params.put("platform", "android");
        params.put("channel", AppEnv.channel != null ? AppEnv.channel : "");
        params.put("uid", AppEnv.getUid());
    }

    public static String buildUserAgent(String channel) {
        return "Android/" + android.os.Build.VERSION.RELEASE + " channel/" + (channel != null ? channel : "");
    }
}
