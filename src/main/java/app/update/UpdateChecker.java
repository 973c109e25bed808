/*
 * Builds the update-check and web-config endpoints once from a fixed API host, rewrites relative
 * paths onto that host, and performs the update check. checkUpdate picks a RequestSpec by mode,
 * fills the form parameters, merges the spec's own parameters over them, posts, and turns the JSON
 * reply into a RemoteConfig or throws.
 */
package app.update;

import android.net.Uri;
import android.text.TextUtils;

import api.ApiParams;

import app.AppEnv;
import app.AppInfo;

import com.galravan.mdlog.MDLog;

import http.HttpManager;

import java.util.HashMap;

import config.RemoteConfig;

import org.json.JSONObject;

import policy.HostPolicy;

import request.RequestSpec;

import text.TextChecks;

public final class UpdateChecker {
    public static UpdateChecker instance;

    public static final String checkUpdateUrl;

    public static final String webConfigUrl;

    static {
        // Each endpoint is the host plus a path under "version/", computed once when the class
        // loads.
        String host = "https://api.service.example/";
        StringBuilder sb = new StringBuilder();
        sb.append(host);
        sb.append("");
        String baseUrl = sb.toString();
        StringBuilder checkUpdateBuilder = new StringBuilder();
        checkUpdateBuilder.append(baseUrl);
        checkUpdateBuilder.append("version/checkupdate");
        checkUpdateUrl = checkUpdateBuilder.toString();
        StringBuilder webConfigBuilder = new StringBuilder();
        webConfigBuilder.append(baseUrl);
        webConfigBuilder.append("version/getWebConfig");
        webConfigUrl = webConfigBuilder.toString();
    }

    /**
     * An absolute http(s) URL with a non-empty host is returned unchanged only when the host
     * policy exists and is enabled. Otherwise a non-null URL not already on the API host gets one
     * leading slash stripped and the API host prefixed, e.g. "/version/x" becomes host +
     * "version/x". Null stays null.
     */
    public static String toApiUrl(String url) {
        String result;
        try {
            String host = AppEnv.getHost(url);
            if (url != null && (url.startsWith("https") || url.startsWith("http"))) {
                if (!TextUtils.isEmpty(host)) {
                    HostPolicy hostPolicy = AppEnv.hostPolicy;
                    if (hostPolicy != null && hostPolicy.isEnabled()) {
                        return url;
                    }
                }
            }
            if (url != null) {
                String apiHost = "https://api.service.example/";
                if (!url.startsWith(apiHost)) {
                    if (url.startsWith("/")) {
                        url = url.substring(1);
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(apiHost);
                    sb.append(url);
                    result = sb.toString();
                    return result;
                }
            }
            result = url;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
        return result;
    }

    public static RemoteConfig checkUpdate(String identifier, String referer, String multi, long versionCode) throws Exception {
        RequestSpec requestSpec;
        // Direct mode posts to checkUpdateUrl with no extra parameters or headers; otherwise the
        // common parameters and a Uagent header are collected after appInfo.prepare() runs.
        if (AppEnv.directMode) {
            requestSpec = new RequestSpec(checkUpdateUrl, null, null);
        } else {
            String apiHost = ApiParams.apiHost;
            AppInfo appInfo = AppEnv.appInfo;
            if (appInfo != null) {
                appInfo.prepare();
            }
            HashMap commonParams = new HashMap();
            ApiParams.addCommonParams(commonParams);
            HashMap headers = new HashMap();
            headers.put("Uagent", ApiParams.buildUserAgent(AppEnv.channel));
            requestSpec = new RequestSpec(ApiParams.updateUrl, commonParams, headers);
        }
        String url = (String) requestSpec.url;
        MDLog.i("apptest", "checkUpdate url: " + url);
        HashMap hashMap = new HashMap();
        hashMap.put("", identifier);
        StringBuilder sb = new StringBuilder();
        sb.append(versionCode);
        sb.append("");
        hashMap.put("version", sb.toString());
        hashMap.put("net", "0");
        hashMap.put("extChannel", AppEnv.channel);
        hashMap.put("client", "android");
        AppInfo appInfo = AppEnv.appInfo;
        String clientVersion;
        // Falls back to "1" when there is no AppInfo or its client version is blank.
        if (appInfo == null || !TextChecks.isNotBlank(clientVersion = appInfo.getClientVersion())) {
            clientVersion = "1";
        }
        hashMap.put("clientVersion", clientVersion);
        hashMap.put("uid", AppEnv.getUid());
        AppInfo areaInfo = AppEnv.appInfo;
        if (areaInfo != null) {
            areaInfo.getArea();
            TextChecks.isNotBlank("");
        }
        hashMap.put("area", "");
        // A non-empty referer replaces the caller's multi with the referer's "multi" query
        // parameter, which is null when absent. A parse failure keeps the caller's value.
        if (!TextUtils.isEmpty(referer)) {
            hashMap.put("referer", referer);
            try {
                multi = Uri.parse(referer).getQueryParameter("multi");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hashMap.put("multi", multi);
        HashMap params = (HashMap) requestSpec.params;
        if (params != null) {
            // putAll runs last, so the spec's common parameters overwrite any same-named keys set
            // above.
            hashMap.putAll(params);
        }
        hashMap.toString();
        String response = HttpManager.getInstance().getClient().post(url, hashMap, (HashMap) requestSpec.headers);
        JSONObject jSONObject = new JSONObject(response);
        // Only a zero status with a "data" object counts as success. The parsed RemoteConfig keeps
        // the whole reply in its response field. Any other reply throws with the reply's message
        // text.
        if (jSONObject.optInt("") == 0 && jSONObject.has("data")) {
            MDLog.i("apptest", "checkUpdate response: " + jSONObject.toString());
            RemoteConfig updateInfo = RemoteConfig.fromJson(jSONObject.getJSONObject("data"));
            if (updateInfo != null) {
                updateInfo.response = jSONObject;
            }
            return updateInfo;
        } else {
            throw new Exception(jSONObject.optString(""));
        }
    }
}
