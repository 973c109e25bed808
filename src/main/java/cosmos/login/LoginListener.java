/*
 * Receives the carrier SDK's two asynchronous results and completes the matching Dart reply that
 * waits on the shared SdkClient. Each callback takes the stored ReplyCallback and clears the field
 * before replying. A second result for the same request therefore finds null and is dropped. Both
 * results go through wrap, which turns a failure into an error list and a success into a
 * one-element list holding the map.
 */
package cosmos.login;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.ReplyCallback;
import com.galravan.authlib.AuthManager;
import loginapi.LoginApiKt;
import loginsdk.SdkClient;
import model.LoginAuthListener;
import model.LoginAuthResult;
import model.OfferNumberListener;
import model.OfferNumberResult;

/**
 * Answers Dart's waiting offerNumber or loginAuth call with the carrier's result: a map {success, resultCode,
 * securityPhone} or {success, resultCode, token, body}, or an error reply with the carrier's message.
 */
public final class LoginListener implements OfferNumberListener, LoginAuthListener {
    private final SdkClient client;

    public LoginListener(SdkClient client) {
        this.client = client;
    }

    @Override
    public void onOfferNumberResult(OfferNumberResult result) {
        ReplyCallback reply = client.offerCallback;
        // Cleared before the reply is sent, so each waiting call is answered at most once.
        client.offerCallback = null;
        if (reply != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("securityPhone", result.securityPhone);
            reply.sink.reply(wrap(result, map));
        }
    }

    @Override
    public void onLoginAuthResult(LoginAuthResult result) {
        ReplyCallback reply = client.loginCallback;
        client.loginCallback = null;
        if (reply != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", result.token);
            // The request body is taken from the auth provider only on success; on failure wrap
            // discards the map anyway.
            map.put("body", result.success ? AuthManager.getInstance().requireProvider().getRequestBodyMap() : null);
            reply.sink.reply(wrap(result, map));
        }
    }

    /**
     * On failure the carrier's message and code form the error text, e.g. message "busy" with code
     * 7 gives "busy (7)".
     */
    private static List<Object> wrap(LoginAuthResult result, Map<String, Object> map) {
        if (!result.success) {
            return LoginApiKt.describeThrowable(new IllegalStateException(result.message + " (" + result.resultCode + ")"));
        }
        map.put("success", true);
        map.put("resultCode", result.resultCode);
        return Collections.singletonList(map);
    }
}
