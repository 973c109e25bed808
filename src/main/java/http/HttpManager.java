package http;

import app.core.DelegatingHandler;
import java.util.HashMap;

/** The API client: form POSTs through the app's HTTP requester. */
public final class HttpManager {
    private static final HttpManager instance = new HttpManager();
    private final Client client = new Client();

    public static HttpManager getInstance() {
        return instance;
    }

    public Client getClient() {
        return client;
    }

    public static final class Client {
        private final DelegatingHandler requester = new DelegatingHandler(3);

        /** POSTs params as a form with the headers; returns the reply text. */
        public String post(String url, HashMap params, HashMap headers) {
            return requester.postForm(url, params, headers);
        }
    }
}
