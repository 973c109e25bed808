package app.callback;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;
import channels.SinkChannel;
import messaging.MessageSink;
import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * Answers one bridge `offline` call (clearCache, checkUpdate, update) on its page: {"status":0|1,"message":…}
 * to the page's callback, with the success or failure text the handler set.
 */
public final class OfflineCallback implements ResultCallback, MessageSink, SinkChannel {
    public final MKWebView webview;
    public String callback;
    public String successMessage;
    public String failMessage;

    public OfflineCallback(MKWebView webview) {
        this.webview = webview;
    }

    @Override
    public void onSuccess(Object data, boolean success) {
        send(success ? 0 : 1, success ? successMessage : failMessage);
    }

    @Override
    public void onError(String message) {
        send(1, message != null ? message : failMessage);
    }

    /** A failed download's message (CallbackAdapter kinds 0 and 1). */
    @Override
    public void post(String message) {
        onError(message);
    }

    /** The update check's answer: a message from the package config, or the success text when it has none. */
    public void onResult(String message) {
        send(0, message != null && !message.isEmpty() ? message : successMessage);
    }

    private void send(int status, String message) {
        if (webview == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
            result.put("message", message);
        } catch (JSONException ignored) {
        }
        webview.invokeCallback(callback, result.toString());
    }
}
