package app.result;

/** A request that answered 2xx, with its response. */
public class HttpResult {
    public okhttp3.Response response;
}
