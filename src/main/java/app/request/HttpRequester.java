package app.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

/** An HTTP service: its client, and the JSON body it posts for a map of parameters. */
public abstract class HttpRequester {
    public OkHttpClient client;

    public RequestBody createBody(String url, Map params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
    }
}
