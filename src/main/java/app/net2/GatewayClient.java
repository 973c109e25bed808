/*
 * Builds one shared GatewayClient in a static initializer, giving it an OkHttp client with an
 * 8-second connect timeout and 10-second read and write timeouts, marking it enabled and setting
 * baseUrl.
 */
package app.net2;

import app.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public final class GatewayClient extends ApiService {
    public static final GatewayClient instance;
    public static String baseUrl;

    static {
            GatewayClient gatewayClient = new GatewayClient();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(8L, timeUnit);
            builder.writeTimeout(10L, timeUnit);
            builder.readTimeout(10L, timeUnit);
            // This first client is built only to derive from; newBuilder carries its timeouts
            // over, so the logging client that replaces it keeps them.
            OkHttpClient baseClient = gatewayClient.client = builder.build();
            gatewayClient.enabled = true;

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY level logs the headers and full bodies of every request and response passing
            // through the client.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder loggingBuilder = baseClient.newBuilder();
            loggingBuilder.addInterceptor(interceptor);
            gatewayClient.client = loggingBuilder.build();

            instance = gatewayClient;
            baseUrl = "https://gateway.example";
    }
}
