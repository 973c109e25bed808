package unisdk;

import android.content.Context;

import app.executor.MessageOptions;
import app.media.MediaPlayerWrapper;

import org.json.JSONObject;

/** China Unicom one-tap login: the started SDK (its context) and the failure answer of a request. */
public final class SdkManager {
    private static final SdkManager instance = new SdkManager();

    public Context appContext;

    public static SdkManager getInstance() {
        return instance;
    }

    /** Answers the request at once with the given error code and message. */
    public static void fail(int type, MessageOptions options, int code, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put("resultCode", code);
            json.put("resultMsg", message);
            json.put("resultData", "");
            json.put("type", type);
            json.put("seq", MediaPlayerWrapper.newSequenceId());
            options.deliver(json.toString());
        } catch (Exception e) {
            options.deliver("");
        }
    }
}
