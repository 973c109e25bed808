package app.network;

/** Holds the OkHttp client that requests go through. */
public class HttpClientHolder {
    public Object client;
}
