/*
 * Fetches the web configuration on a background task, stores it, and reports errors.
 * doInBackground builds a request from a preview URL in test environments, or otherwise from
 * common params and a user-agent header. It adds hash, client, version, uid and poll fields and
 * sends it through the CtccAuthManager handle. A non-empty response is saved via FeatureFlags and
 * written to the local config file, with PublishManager refreshed, when no local config exists or
 * need_update is 1. The shared FeatureFlags.fetching flag is set at start and cleared by
 * onSuccess, onFailure and onCancelled.
 */
package fep;

import app.push.dispatch.LogBuilder;

import app.auth.CtccAuthManager;

import app.download.WebEventListener;

import app.download.AppContext2;
import core.AppInfo;

import publish.PublishManager;

import app.common.CommonUtils;

import app.fep.FepConfigHelper;

import task.AsyncLoadTask;

import app.text.StringUtils;
import app.text.FileUtils;

import app.webview3.KeyboardManager;

import app.info.UserAgentHelper;

import app.update.UpdateChecker;

import bridge.OfflineAdapter;

import app.diagnostics.util.ChannelEvent;

import result.ResultChecker;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONObject;

public final class WebConfigFetcher extends AsyncLoadTask {
    public final WebEventListener onEvent;
    /**
     * Sent to the server as the "pollType" field in decimal form.
     */
    public final int pullType;
    public final FeatureFlags state;
    /**
     * Never null: the constructor turns null into "", and this is sent as the "hash" field.
     */
    public final String webConfigHash;

    public WebConfigFetcher(FeatureFlags state, String str, int i, WebEventListener webEventListener) {
        this.state = state;
        this.webConfigHash = str == null ? "" : str;
        this.pullType = i;
        this.onEvent = webEventListener;
    }

    @Override
    public final Object doInBackground() {
        // Raised before any network work so other code reading the shared flags sees a fetch in
        // progress until a completion callback clears it.
        this.state.fetching = true;
        WebEventListener webEventListener = this.onEvent;
        KeyboardManager requestConfig;
        if (AppContext2.isTestEnv) {
            requestConfig = new KeyboardManager(UpdateChecker.previewConfigUrl, null, null);
        } else {
            String host = UserAgentHelper.host;
            AppInfo appInfo = AppContext2.appInfo;
            if (appInfo != null) {
                appInfo.refresh();
            }
            HashMap params = new HashMap();
            UserAgentHelper.addCommonParams(params);
            HashMap headers = new HashMap();
            headers.put("Uagent", UserAgentHelper.buildUserAgent(AppContext2.channel));
            requestConfig = new KeyboardManager(UserAgentHelper.webConfigUrl, params, headers);
        }
        String url = (String) requestConfig.owner;
        MDLog.i("devtest", "webConfig url: " + url);
        String hash = this.webConfigHash;
        if (TextUtils.isEmpty(hash)) {
            hash = "";
        }
        HashMap hashMap = new HashMap();
        // A non-empty publicParams map is used itself rather than copied, so the fields put below
        // are also written into the listener's map; otherwise a fresh map is filled.
        if (webEventListener != null) {
            HashMap publicParams = webEventListener.publicParams;
            if ((publicParams != null ? publicParams.size() : 0) > 0) {
                hashMap = webEventListener.publicParams;
            }
        }
        hashMap.put("hash", hash);
        hashMap.put("client", "android");
        hashMap.put("extChannel", AppContext2.channel);
        AppInfo appInfo = AppContext2.appInfo;
        String clientVersion;
        // Falls back to "1" when there is no app info or its client version is empty.
        if (appInfo == null || !StringUtils.isNotEmpty(clientVersion = appInfo.getClientVersion())) {
            clientVersion = "1";
        }
        hashMap.put("clientVersion", clientVersion);
        hashMap.put("uid", AppContext2.getUid());
        AppInfo areaInfo = AppContext2.appInfo;
        if (areaInfo != null) {
            areaInfo.getArea();
            StringUtils.isNotEmpty("");
        }
        hashMap.put("area", "");
        hashMap.put("pollType", String.valueOf(this.pullType));
        // Merged last, so any key in this map replaces a field set above, for example a "client"
        // entry overriding "android".
        HashMap requestParams = (HashMap) requestConfig.handlers;
        if (requestParams != null) {
            hashMap.putAll(requestParams);
        }
        String response = CtccAuthManager.getInstance().requireHandle().request(url, hashMap, (HashMap) requestConfig.pendingKeyEvents);
        try {
            // A null or empty response is handed back untouched, skipping parsing and storage;
            // onSuccess still runs with it.
            if (TextUtils.isEmpty(response)) {
                return response;
            }
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data");
            // Only exactly 1 counts as an update request, so 2 or a missing key gives 0. A missing
            // "data" object makes the calls below throw, which the outer catch reports.
            int needUpdate = data.optInt("need_update") == 1 ? 1 : 0;
            FeatureFlags.saveConfig(response, data);
            // The file is written when no local config has been read yet or the server asked for
            // an update, so an existing copy is otherwise kept.
            if (TextUtils.isEmpty(FepConfigHelper.readWebConfig()) || needUpdate != 0) {
                try {
                    FileUtils.write(FepConfigHelper.getFepConfigFile(), response, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    MDLog.d("FepPublishManager", "saveWebConfig fail " + e.getMessage());
                }
                try {
                    // A refresh failure returns early, so offline downloads are not started for
                    // this response.
                    PublishManager.getInstance().refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    reportError(e);
                    return response;
                }
            } else {
                MDLog.d("FepPublishManager", "no need to update local");
            }
            try {
                // Offline downloads start only when a listener with a player is attached.
                if (this.onEvent != null && this.onEvent.player != null) {
                    OfflineAdapter.startOfflineDownloads(json);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reportError(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(e);
        }
        return response;
    }

    @Override
    public final void onFailure(Exception exception) {
        exception.printStackTrace();
        MDLog.d("FepPublishManager", "fetch webConfig fail --> " + exception.getMessage());
        this.state.fetching = false;
        reportError(exception);
    }

    @Override
    public final void onCancelled() {
        this.state.fetching = false;
    }

    @Override
    public final void onSuccess(Object obj) {
        MDLog.d("FepPublishManager", "fetch webConfig suc --> \n" + ((String) obj));
        // Records the completion time in milliseconds.
        CommonUtils.putValue(System.currentTimeMillis(), "fep_last_fetch_config_time");
        this.state.fetching = false;
    }

    /**
     * Logs the stack trace under the offline tag when a listener with a player is attached. It
     * then, only if FeatureFlags is enabled, sends a "momo-web" log with code ERR_6.2, the channel
     * and the message, where a null exception or message becomes "". Anything thrown while
     * reporting goes to ResultChecker, so this method does not propagate errors to its callers.
     */
    public final void reportError(Exception exception) {
        if (this.onEvent != null && this.onEvent.player != null) {
            MDLog.printErrStackTrace("OfflineDownloader", exception);
        }
        try {
            if (FeatureFlags.isEnabled()) {
                LogBuilder logBuilder = android.support.v4.media.LogFactory.create("momo-web");
                logBuilder.type = "0";
                logBuilder.errCode = "ERR_6.2";
                String str = "";
                logBuilder.addEvent(ChannelEvent.ofCategory(AppContext2.channel));
                if (exception != null) {
                    str = exception.getMessage();
                }
                if (str == null) {
                    str = "";
                }
                logBuilder.addEvent(ChannelEvent.ofErrorMsg(str));
                logBuilder.send();
            }
        } catch (Throwable e) {
            ResultChecker.report(e);
        }
    }
}
