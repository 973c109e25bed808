package app.bridge3;

import org.json.JSONObject;

/**
 * A page's bridge call waiting in ReportBuffer to be written to the request log: when it was buffered, its
 * ids, timing, URL, parameters and the answer the page got.
 */
public class PendingRequest {
    public final long createdAt = System.currentTimeMillis();
    public String requestId;
    public String userId;
    public long requestTime;
    public long totalTime;
    public String url;
    public String requestParams;
    public JSONObject params = new JSONObject();
    public String responseContent;
}
