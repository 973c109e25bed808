/*
 * Exercises the app's HTTP requester against a local MockWebServer: form and multipart posts, a
 * file download with retries, and the SSL-error decision for web views. Each test queues the
 * responses the server returns in order, calls the requester obtained through requester(), and
 * inspects the recorded requests. The server starts before every test and shuts down after it, and
 * StartState is reset.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.garvolia.outbase.StartState;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.common.CommonUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        StartState.reset();
    }

    /** The app's HTTP requester, as its callers get it. */
    private static DelegatingHandler requester() {
        // The requester is reached through the auth manager singleton's requireHandle, the same
        // path callers use.
        return app.auth.CtccAuthManager.getInstance().requireHandle();
    }

    @Test
    public void formAndMultipartPostsReachTheServerWithTheirHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ec\":0}"));
        server.enqueue(new MockResponse().setBody("ok"));
        HashMap<String, String> params = new HashMap<>();
        // A space and an ampersand test the form encoding: the space becomes %20 and & becomes
        // %26, giving name=a%20b%26c.
        params.put("name", "a b&c");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Test", "1");

        assertEquals("{\"ec\":0}", requester().postForm(server.url("/form").toString(), params, headers));
        RecordedRequest form = server.takeRequest();
        assertEquals("POST", form.getMethod());
        assertEquals("1", form.getHeader("X-Test"));
        assertEquals("name=a%20b%26c", form.getBody().readUtf8());

        assertEquals("ok", requester().postMultipart(server.url("/parts").toString(), params, headers));
        RecordedRequest parts = server.takeRequest();
        assertTrue(parts.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
        // The part is named name and has Content-Length 5, the byte length of "a b&c".
        assertTrue(parts.getBody().readUtf8().contains("name=\"name\"\r\nContent-Length: 5\r\n\r\na b&c"));
    }

    @Test
    public void saveFileRetriesAFailedDownloadAndDeletesThePartAfterFourFailures() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pkg.zip");
        // The first attempt is disconnected before any response and the second serves the body, so
        // saveFile succeeds on a retry and the server counts 2 requests.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.enqueue(new MockResponse().setBody("zip-bytes"));
        requester().saveFile(file, server.url("/pkg.zip").toString(), null);
        assertEquals("zip-bytes", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals(2, server.getRequestCount());

        // Starting and then stopping a server gives a URL on a closed port, so every attempt fails
        // to connect.
        MockWebServer gone = new MockWebServer();
        gone.start();
        String deadUrl = gone.url("/pkg.zip").toString();
        gone.shutdown();
        try {
            requester().saveFile(file, deadUrl, null);
            // Reached only if saveFile returned normally; AssertionError is an Error rather than
            // an Exception, so the catch below does not take it.
            throw new AssertionError("no error after four failures");
        } catch (Exception expected) {
            assertTrue(expected instanceof java.io.IOException);
            // After the failures the file is gone, including the copy written by the earlier
            // successful download.
            assertFalse(file.exists());
        }
    }

    @Test
    public void anSslErrorOnAnUnknownHostIsCancelled() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        // A one-element array lets the anonymous handler record proceed; the latch counts down on
        // either proceed or cancel.
        boolean[] proceeded = new boolean[1];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
                answered.countDown();
            }

            @Override
            public void cancel() {
                answered.countDown();
            }
        };
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The .invalid top-level domain never resolves, so the host is unknown.
        CommonUtils.handleSslError(webView, "https://no-such-host.invalid/page", handler, "https://no-such-host.invalid/page");
        // The answer may come from another thread, so the test waits up to ten seconds for proceed
        // or cancel.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertFalse(proceeded[0]);
    }
}
