/*
 * Tests that queued tracking events reach a mock HTTP server. Events are queued through
 * BaseRequest.sendEvent or report, and ServiceTask.run posts them together in one JSON body. Each
 * test aims the static ServiceTask.serverUrl at a fresh MockWebServer and resets the static queue
 * and AppHolder.disabled first, because these statics outlive a single test.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.event.PointEvent;
import app.service.AppHolder;
import app.service.BaseRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceTaskTest {
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // serverUrl is static, so setting it after start() sends every later ServiceTask to this
        // server's port.
        ServiceTask.serverUrl = server.url("/events").toString();
        // Clears the queue so events left by an earlier test do not leak into this test's request
        // body.
        BaseRequest.pendingEvents.clear();
        AppHolder.disabled = false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Resets the flag so a test that turned tracking off does not silence tests that run
        // later.
        AppHolder.disabled = false;
    }

    private static PointEvent event(String type) {
        PointEvent event = new PointEvent();
        event.eventType = type;
        return event;
    }

    @Test
    public void launchAndClickEventsReachTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        BaseRequest.sendEvent(context, event("AL"));
        BaseRequest.report(context, event("click"));
        new ServiceTask(context).run();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"event_type\":\"AL\"") && body.contains("\"event_type\":\"click\""));
        assertTrue(BaseRequest.pendingEvents.isEmpty());
    }

    /**
     * A 500 from the event server keeps the batch at the head of the queue, ahead of an event sent while the upload
     * was under way, and the next upload sends it.
     */
    @Test
    public void failedUploadKeepsTheBatchForTheNextUpload() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The first request reports a "click" while the upload is under way and then fails
                // with 500. Every later request succeeds.
                if (server.getRequestCount() > 1) {
                    return new MockResponse().setBody("{}");
                }
                BaseRequest.report(context, event("click"));
                return new MockResponse().setResponseCode(500);
            }
        });
        BaseRequest.report(context, event("AS"));
        new ServiceTask(context).run();
        // The kept "AS" batch plus the click reported during the upload gives 2 queued events.
        assertEquals(2, BaseRequest.pendingEvents.size());
        // Drops the failed first request so that the next takeRequest returns the retry.
        server.takeRequest(5, TimeUnit.SECONDS);
        new ServiceTask(context).run();
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        int kept = body.indexOf("\"event_type\":\"AS\"");
        // "AS" must come before "click" in the retry body.
        assertTrue(body, kept >= 0 && kept < body.indexOf("\"event_type\":\"click\""));
        assertTrue(BaseRequest.pendingEvents.isEmpty());
    }

    @Test
    public void disabledTrackerSendsNothing() {
        AppHolder.disabled = true;
        BaseRequest.report(context, event("AL"));
        new ServiceTask(context).run();
        assertEquals(0, server.getRequestCount());
    }
}
