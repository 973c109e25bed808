/*
 * Sets up Rifle against a local MockWebServer and registers the crash plugin on a new engine. The
 * user id and a page record are set over the plugin's channel. The test then reports an exception
 * and checks both the uploaded report body and that the crash folder empties once the server
 * accepts the upload.
 */
package app.rifle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mm.rifle.CompassApiEndpoints;
import com.mm.rifle.Global;
import com.mm.rifle.PageManager;
import com.mm.rifle.Rifle;
import com.mm.rifle.UserStrategy;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import radar.VersionType;

/** The crash plugin from the Dart side, over a Rifle set up against a local report server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiflePluginTest {
    private static final String API = "dev.flutter.pigeon.sdk_rifle.SDKRifleApi.";

    @Test
    public void userAndPageGoIntoTheReportThatIsUploadedAndRemoved() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every path answers 200, so each upload counts as accepted.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(200);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        UserStrategy strategy = new UserStrategy();
        // Both the crash upload and codeBoot endpoints point at the local server.
        strategy.compassApiEndpoints = new CompassApiEndpoints.Builder()
                .uploadCrash(server.url("/uploadCrash").toString())
                .codeBoot(server.url("/codeBoot").toString())
                .build();
        Rifle.init(app, "test-app", VersionType.Debug, strategy);

        FlutterEngine engine = new FlutterEngine(app);
        engine.getPlugins().add(new RiflePlugin());
        DartSide dart = engine.getDartExecutor().dartSide();
        StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
        assertEquals(Collections.singletonList(null), dart.sendMessage(API + "setUserId", codec, Collections.singletonList("u42")));
        // A null extra info renders as an empty "extraInfo=" in the page record.
        assertEquals(Collections.singletonList(null), dart.sendMessage(API + "appendPageRecord", codec, Arrays.asList("home", null)));
        assertEquals("u42", Global.commonInfo.getUserId());
        assertTrue(PageManager.getInstance().getPageRecords().contains("home (extraInfo=)"));

        Rifle.reportException(new IllegalStateException("boom"));
        RecordedRequest crash = null;
        // Upload is asynchronous. Up to three requests are read, each waited on for up to 10 s;
        // other paths such as /codeBoot are skipped and the first /uploadCrash is kept.
        for (int i = 0; i < 3 && crash == null; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            if (request != null && request.getPath().equals("/uploadCrash")) {
                crash = request;
            }
        }
        String body = crash.getBody().readUtf8();
        // The report must carry the exception message, the user id as JSON, and the page record.
        assertTrue(body, body.contains("boom") && body.contains("\"userId\":\"u42\"") && body.contains("home (extraInfo=)"));
        // accepted reports leave the crash folder
        for (int i = 0; i < 50 && new File(Global.crashHomeDir).list().length > 0; i++) {
            // Polls up to 50 × 100 ms = 5 s for the folder to empty.
            Thread.sleep(100);
        }
        assertEquals(0, new File(Global.crashHomeDir).list().length);
        server.shutdown();
    }
}
