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
        ServiceTask.serverUrl = server.url("/events").toString();
        BaseRequest.pendingEvents.clear();
        AppHolder.disabled = false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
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

    @Test
    public void failedUploadKeepsTheBatch() {
        server.enqueue(new MockResponse().setResponseCode(500));
        BaseRequest.report(context, event("AS"));
        new ServiceTask(context).run();
        assertEquals(1, server.getRequestCount());
        assertEquals(1, BaseRequest.pendingEvents.size());
    }

    @Test
    public void disabledTrackerSendsNothing() {
        AppHolder.disabled = true;
        BaseRequest.report(context, event("AL"));
        new ServiceTask(context).run();
        assertEquals(0, server.getRequestCount());
    }
}
