package app.loader;

import app.bridge2.PackageBridge;
import app.bridge2.PendingCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status of one package install (BridgeTask kind 1) for the page that asked: source is its PendingCallback.
 * A loader failure (1) sends {"status":2}, any other failure {"status":1}; success is sent by the task itself.
 */
public final class InstallCallback {
    public final Object source;

    public InstallCallback(PendingCallback source) {
        this.source = source;
    }

    public void reportStatus(int code, Exception error, String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        PendingCallback pending = (PendingCallback) source;
        JSONObject result = new JSONObject();
        try {
            result.put("status", code == 1 ? 2 : 1);
        } catch (JSONException ignored) {
        }
        ((PackageBridge) pending.bridge).evaluateCallback((String) pending.callbackName, result.toString());
    }
}
