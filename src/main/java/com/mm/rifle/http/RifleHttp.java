package com.mm.rifle.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The crash SDK's HTTP client. While {@link #useDomainInterceptor} is on, every request goes to
 * {@link #testDomainUrl} instead of its own host (path and query kept).
 */
public final class RifleHttp {
    public static volatile boolean useDomainInterceptor;
    public static volatile String testDomainUrl = "https://report-api-test.example";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl test = useDomainInterceptor ? HttpUrl.parse(testDomainUrl) : null;
                if (test != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(test.scheme()).host(test.host()).port(test.port()).build()).build();
                }
                return chain.proceed(request);
            })
            .build();

    private RifleHttp() {
    }

    /** POSTs the JSON body; true for a 2xx answer. */
    public static boolean postJson(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        }
    }
}
