package adapter;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * The HTTP side of the app_boot NetApi (ResultAdapter(10) in configureFlutterChannel): the client
 * its requests (GetImTokenRequest, JoinGroupRequest, UploadPushSelfTokenRequest) post with.
 */
public final class ResultAdapter {
    /** The gateway the NetApi requests post to; a test points it at a local server. */
    public static String baseUrl = "https://gateway.example";

    public final int kind;
    public final Object httpClient;

    public ResultAdapter(int kind) {
        this.kind = kind;
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .build();
    }
}
