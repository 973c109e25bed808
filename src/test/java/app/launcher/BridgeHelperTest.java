/*
 * Checks the tracker element-config pull from end to end. retrieveData sends one POST through the
 * gateway to a local MockWebServer, and the parsed configs reach the listener on the main looper.
 * A second retrieveData is then answered from the cache without a new request.
 * GatewayClient.baseUrl and the BridgeHelper singleton are shared static state, so the URL is
 * saved at construction and tearDown restores both.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.TaskExecutor;
import app.event.ConfigBean;
import app.net2.GatewayClient;

import com.garvolia.outbase.StartState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's tracker element-config pull: retrieveData → gateway POST → configs to the listener, then cached. */
@RunWith(RobolectricTestRunner.class)
public class BridgeHelperTest {
    /**
     * Read before the test changes it, so tearDown can put back the gateway the application was
     * started with.
     */
    private final String gatewayUrl = GatewayClient.baseUrl;

    @After
    public void tearDown() {
        StartState.reset();
        GatewayClient.baseUrl = gatewayUrl;
        // Dropping the singleton means the next test's getInstance builds a helper with no cached
        // configs.
        BridgeHelper.sInstance = null;
    }

    @Test
    public void elementConfigsArePulledThroughTheGatewayThenServedFromTheCache() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"data\":[{\"eventType\":1,\"elementId\":\"go_flutter_btn\",\"eventName\":\"tap\"}]}"));
            // MainApplication's own pull has gone to the placeholder gateway before this one is pointed at the local server.
            TaskExecutor.executor.submit(() -> { }).get();
            GatewayClient.baseUrl = server.url("").toString().replaceAll("/$", "");
            List<List> results = new ArrayList<>();
            BridgeHelper helper = BridgeHelper.getInstance(RuntimeEnvironment.getApplication());

            helper.retrieveData(results::add);
            // Waits up to 5 seconds; on a timeout takeRequest returns null and the getPath call
            // below fails the test.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/datawarehouse/Outbase/point/report/noencrypt/getElements", request.getPath());
            String body = request.getBody().readUtf8();
            assertTrue(body, body.contains("\"clientSource\":\"android\"") && body.contains("\"projectScheme\":\"Outbase\""));
            // Polls for at most 100 × 50 ms = 5 s, idling the main looper each round so that
            // callbacks posted to it can run and fill results.
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Each listener call adds one list of configs; the single element in the mocked data
            // array becomes the first ConfigBean.
            ConfigBean config = (ConfigBean) results.get(0).get(0);
            assertEquals("go_flutter_btn", config.elementId);
            assertEquals("tap", config.eventName);

            // The second pull completes synchronously: the same list instance is handed out again
            // and the server still counts one request.
            helper.retrieveData(results::add);
            assertEquals(2, results.size());
            assertSame(results.get(0), results.get(1));
            assertEquals(1, server.getRequestCount());
        }
    }
}
