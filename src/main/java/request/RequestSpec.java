package request;

/** One API call: its url, params and headers. */
public final class RequestSpec {
    public final Object url;
    public final Object params;
    public final Object headers;

    public RequestSpec(Object url, Object params, Object headers) {
        this.url = url;
        this.params = params;
        this.headers = headers;
    }
}
