/*
 * Tests the NetApi channels from the Dart side against a local MockWebServer that acts as the
 * gateway. setUp points ResultAdapter.baseUrl at the server, launches NormalFlutterActivity so its
 * channels are registered, and takes the Dart side from StartState. tearDown shuts down the server
 * and resets StartState so each test starts fresh. Messages are encoded and replies decoded with
 * ApiHolder's codec, and each reply is a one-item list.
 */
package app.boot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adapter.ResultAdapter;

import android.os.Looper;

import com.garvolia.outbase.NormalFlutterActivity;
import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app_boot NetApi channels that NormalFlutterActivity.configureFlutterChannel registers on the app's engine once
 * MainApplication has started and the screen launched, called from the Dart side.
 */
@RunWith(RobolectricTestRunner.class)
public class NetApiChannelsTest {
    private static final String P = "dev.flutter.pigeon.app_boot.NetApi.";

    private final MockWebServer server = new MockWebServer();
    private final MessageCodec codec = (MessageCodec) ApiHolder.lazy.getValue();
    private DartSide dart;

    @Before
    public void setUp() throws Exception {
        server.start();
        String base = server.url("/").toString();
        // server.url("/") ends in a slash; dropping it lets paths such as
        // /cosmos_middleware/demo/getImToken be appended without a doubled slash.
        ResultAdapter.baseUrl = base.substring(0, base.length() - 1);
        Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        dart = StartState.dart();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        StartState.reset();
    }

    /** Sends from the Dart side and runs the main looper until the (later) reply. */
    private Object call(String name, Object message) throws InterruptedException {
        final Object[] box = new Object[1];
        // A null reply is stored as "no reply" so polling stops; if nothing arrives within about
        // five seconds of 10 ms rounds, the method returns null.
        dart.send(P + name, codec.encodeMessage(message), reply -> box[0] = reply == null ? "no reply" : codec.decodeMessage(reply));
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return box[0];
    }

    @Test
    public void netApiPostsToTheGatewayAndRepliesTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"token\":\"t1\"}"));
        // The arguments are [params, sessionId]: the map is sent as the JSON POST body and the id
        // as the sessionId header, and the raw response body comes back.
        Object reply = call("requestImToken", Arrays.asList(Collections.singletonMap("uid", "u1"), "s-1"));
        assertEquals(Collections.singletonList("{\"token\":\"t1\"}"), reply);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/cosmos_middleware/demo/getImToken", request.getPath());
        assertEquals("s-1", request.getHeader("sessionId"));
        assertEquals("{\"uid\":\"u1\"}", request.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("ok"));
        assertEquals(Collections.singletonList("ok"), call("registerPushToken", Arrays.asList("push-token", "s-2")));
        // registerPushToken posts the token form-encoded under the name selfToken.
        assertEquals("selfToken=push-token", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void netApiRepliesErrorWhenTheServerFailsOrIsUnreachable() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        // A 500 status gives the reply ["error"] instead of the body "boom".
        assertEquals(Collections.singletonList("error"), call("requestImToken", Arrays.asList(Collections.emptyMap(), "s")));

        // With the server shut down the connection fails, which also gives ["error"].
        server.shutdown();
        assertEquals(Collections.singletonList("error"), call("registerPushToken", Arrays.asList("t", "s")));
    }
}
