package app.api;

/** What a request is made with: the holder of its HTTP client. */
public class ApiContext {
    public Object client;
}
