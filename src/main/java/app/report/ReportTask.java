/*
 * Builds and posts one device report when run on a worker. Identity fields go into a ReportParams,
 * device details are added, and the form-encoded parameters are sent through
 * NetworkUtils.requestWithRetry. The response body is then drained. Progress is logged to the
 * listener as START, REQUEST and, on failure, ERROR entries under ReportConfig.channelKey.
 */
package app.report;

import okhttp3.Response;
import okhttp3.ResponseBody;

import android.text.TextUtils;

import app.boot.DeviceInfoChannelHandler;
import app.env.MessageTemplate;
import app.env.ReportCallback;
import app.fep.Alignment;
import app.mwc.MwcFactory;
import app.net3.NetworkUtils;
import app.platform.DeviceInfoHelper;

import codec.StringDecoder;

import com.talvetra.hdata.android.Coded;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask implements Runnable {

    public final String deviceKey;
    public final String userKey;
    public final String sessionKey;
    public final String extraKey;
    public final String appKey;
    public final String channelKey;
    public final ReportCallback listener;

    /**
     * Arguments are stored as given and run passes them on in order, so the fourth, fifth and
     * sixth land in ReportParams' appName, channel and platform slots.
     */
    public ReportTask(String params1, String params2, String params3, String params4, String params5, String params6, ReportCallback callback) {
        this.deviceKey = params1;
        this.userKey = params2;
        this.sessionKey = params3;
        this.extraKey = params4;
        this.appKey = params5;
        this.channelKey = params6;
        this.listener = callback;
    }

    @Override
    public final void run() {
        final String sessionId = this.sessionKey;
        final String extra = this.extraKey;

        final ReportParams params = new ReportParams(this.deviceKey, this.userKey, sessionId, extra, this.appKey, this.channelKey);

        final ReportCallback listener = this.listener;
        // A non-null listener must be a DeviceInfoChannelHandler; this first cast sits outside the
        // try, so any other type throws out of run.
        if (listener != null) {
            ((DeviceInfoChannelHandler) listener).logData(ReportConfig.channelKey,
                    Alignment.buildJsonLog(MessageTemplate.START, params, ""));
        }

        try {
            // An empty stored value becomes ""; the stored value is read twice, once for the check
            // and once for the result.
            params.networkType = MwcFactory.isEmptyString(MwcFactory.getStoredSharedValue(ReportConfig.appContext)) ? "" : MwcFactory.getStoredSharedValue(ReportConfig.appContext);
            String cachedValue = DeviceInfoHelper.cachedValue;
            Response response = null;
            params.carrier = !MwcFactory.isEmptyString(TextUtils.isEmpty(null) ? "" : null) && !TextUtils.isEmpty(null) ? null : "";
            // osVersion takes DeviceInfoHelper.cachedFallback when it is non-empty, otherwise "".
            params.osVersion = !MwcFactory.isEmptyString(TextUtils.isEmpty(DeviceInfoHelper.cachedFallback) ? "" : DeviceInfoHelper.cachedFallback) && !TextUtils.isEmpty(DeviceInfoHelper.cachedFallback) ? DeviceInfoHelper.cachedFallback : "";
            params.extra = !MwcFactory.isEmptyString(TextUtils.isEmpty(null) ? "" : null) && !TextUtils.isEmpty(null) ? null : "";

            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}), 22);
                int value = json.getInt(StringDecoder.decode(new byte[]{}));
                if (value == 28) {
                    ReportConfig.enabled = true;
                } else {
                    ReportConfig.enabled = false;
                }
            } catch (JSONException e) {
            }

            // The form body is encoded from params as they stand here, after the optional fields
            // above are set.
            final String params2 = ReportFormEncoder.encodeParams(params);

            if (listener != null) {
                ((DeviceInfoChannelHandler) listener).logData(ReportConfig.channelKey,
                        Alignment.buildJsonLog(MessageTemplate.REQUEST, params, ""));
            }

            // The key is the command output for the JSON text, read as a string, with the current
            // epoch milliseconds appended.
            String key = new String(Coded.doCommand(json.toString().getBytes(), 104)) + System.currentTimeMillis();
            try {
                // A throw here ends run without the ERROR log that the outer catch would write.
                response = NetworkUtils.requestWithRetry(key, params2, params, listener);
            } catch (Exception e) {
                // a failed request is not reported
                return;
            }

            // The body is read fully and closed so the connection is released; if reading fails,
            // it is closed through a fresh body() call instead.
            ResponseBody body = response.body();
            try {
                body.string();
                body.close();
            } catch (Exception e) {
                response.body().close();
            }
        } catch (Exception e) {
            // Any other failure in the steps above is logged with the exception's message, and
            // nothing is rethrown.
            if (listener != null) {
                ((DeviceInfoChannelHandler) listener).logData(ReportConfig.channelKey,
                        Alignment.buildJsonLog(MessageTemplate.ERROR, params, e.getMessage()));
            }
        }
    }

}
