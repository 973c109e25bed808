package app.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class GatewayClientTest {

    @Test
    public void postThroughTheGatewayClientReachesTheServer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"ec\":0}"));
            GatewayClient.baseUrl = server.url("").toString().replaceAll("/$", "");
            String url = GatewayClient.baseUrl + "/datawarehouse/getElements";

            Request request = new Request.Builder().url(url)
                    .post(GatewayClient.instance.createBody(url, Collections.singletonMap("clientSource", "android"))).build();
            try (Response response = GatewayClient.instance.client.newCall(request).execute()) {
                assertEquals("{\"ec\":0}", response.body().string());
            }

            RecordedRequest recorded = server.takeRequest();
            assertEquals("/datawarehouse/getElements", recorded.getPath());
            assertEquals("{\"clientSource\":\"android\"}", recorded.getBody().readUtf8());
            assertEquals(8000, GatewayClient.instance.client.connectTimeoutMillis());
            assertTrue(GatewayClient.instance.enabled);
        }
    }
}
