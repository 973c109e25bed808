package tasks;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * The HTTP-DNS network executor: the shared OkHttp client that sendHttpRequest derives each
 * request's client from, and the calls in flight by call id (cancelRequest cancels through it).
 * The DNS set-up hands it to HttpDnsPlugin (pendingBinding, or the attached api's secondaryTask).
 */
public final class TaskConfig {
    public final OkHttpClient client;
    public final ConcurrentHashMap requests = new ConcurrentHashMap();

    public TaskConfig(OkHttpClient client) {
        this.client = client;
    }
}
