package app.net2;

import app.api.ApiService;

import http.HttpClient;
import http.HttpClientBuilder;
import http.logging.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

public final class GatewayClient extends ApiService {
    public static final GatewayClient instance;
    public static final String baseUrl;

    static {
            GatewayClient gatewayClient = new GatewayClient();
            HttpClientBuilder builder = new HttpClientBuilder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Connecting gives up after 8 seconds; writes and reads each give up after 10.
            builder.connectTimeout(8L, timeUnit);
            builder.writeTimeout(10L, timeUnit);
            builder.readTimeout(10L, timeUnit);
            HttpClient baseClient = gatewayClient.client = new HttpClient(builder);
            gatewayClient.enabled = true;

            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.level = 4;
            // The second client is built from the first, and the field then holds only the second.
            HttpClientBuilder loggingBuilder = new HttpClientBuilder(baseClient);
            loggingBuilder.addInterceptor(interceptor);
            gatewayClient.client = new HttpClient(loggingBuilder);

            instance = gatewayClient;
            baseUrl = "https://gateway.example";
    }
}
