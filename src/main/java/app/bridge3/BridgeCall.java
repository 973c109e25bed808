package app.bridge3;

import org.json.JSONObject;

/** One bridge call of a page, with the page it came from (filled in on the view's thread). */
public final class BridgeCall {
    public final String namespace;
    public final String method;
    public final JSONObject params;
    public final long time = System.currentTimeMillis();
    public String url;
    public String bid;

    public BridgeCall(String namespace, String method, JSONObject params) {
        this.namespace = namespace;
        this.method = method;
        this.params = params;
    }
}
