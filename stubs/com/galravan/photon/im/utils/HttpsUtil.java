// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The IM SDK's one HTTP client (OkHttp 3, the platform's TLS trust). */
public final class HttpsUtil {
    private static volatile OkHttpClient client;

    private HttpsUtil() {
    }

    public static OkHttpClient getOkClientInstance() {
        if (client == null) {
            synchronized (HttpsUtil.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
