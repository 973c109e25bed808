/*
 * Glue object for client-log upload and request signing. uploadLogFile passes a log file to the
 * analytics SDK's report sink together with a timestamp map, the two status callbacks write
 * outcomes to PushLog, and sign forwards its arguments to NativeBridgeHandler.performRequest.
 */
package app.boot;

import app.analytics.Bounded;
import app.analytics.ReportSink;
import app.analytics.Sdk;
import app.bridge2.NativeBridgeHandler;
import app.logging.PushLog;
import app.logging.StatusCallback;
import app.mk.bootstrap.CacheEntry;
import app.signing.RequestSigner;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUploadComponents implements ServiceHolderProvider, StatusCallback, Bounded, RequestSigner {
    /** Where client-log files go; the user they come from ("fr") is appended. */
    public static String uploadUrl = "https://logs.example/offline/api/clientLog/upload?fr=";

    /**
     * Returns false without uploading when the SDK session is disabled or the file is absent. true
     * only means the file was handed to the sink, not that the upload finished.
     */
    public static boolean uploadLogFile(File file) {
        if (!Sdk.session.isEnabled()) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        ReportSink reportSink = Sdk.listener;
        HashMap map = new HashMap();
        // The timestamp travels as a decimal string of the current epoch milliseconds.
        map.put("timestamp", "" + System.currentTimeMillis());
        reportSink.uploadFile(file, uploadUrl.concat(Sdk.config.getFrom()), map);
        file.getAbsolutePath();
        return true;
    }

    @Override
    public void onFail(String str) {
        PushLog.i("onFail", str);
    }

    @Override
    public void onSuccess(String str) {
        PushLog.i("onSuccess", str);
    }

    @Override
    public String sign(String method, String baseUrl, String path, JSONObject payload, String fragment) throws JSONException {
        // Adds null and "form" as fixed arguments and wraps method and fragment in a CacheEntry;
        // the returned string is whatever performRequest yields.
        return NativeBridgeHandler.performRequest(method, baseUrl, path, payload, null, "form", new CacheEntry(method, fragment));
    }

    @Override
    public int size() {
        throw null;
    }

    @Override
    public boolean isEnabled() {
        throw null;
    }
}
