package app.bridge2;

import org.json.JSONObject;

/** Sees every bridge call before its handler; true takes the call. */
public interface BridgeInterceptor {
    boolean handle(String namespace, String method, JSONObject params);
}
