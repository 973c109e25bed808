package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.LogFactory;

import app.analytics.Sdk;
import app.analytics.UploadHub;
import app.analytics.UploadScheduler;
import app.boot.ConfigHolder;
import app.boot.LogUploadComponents;
import app.boot.TokenHolder;
import app.core.DelegatingHandler;
import app.diagnostics.util.ChannelEvent;
import app.dispatch.CacheHolder;
import app.dispatch.SessionRegistry;
import app.event.PointEvent;
import app.launcher.BridgeHelper;
import app.net2.GatewayClient;
import app.push.dispatch.LogBuilder;
import app.service.BaseRequest;

import io.flutter.plugin.common.MessageCodec;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;
import okio.Okio;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import service.ServiceTask;

/** From the app's start: tracker events, the log-file SDK's clock and the log batches reach a local server. */
@RunWith(RobolectricTestRunner.class)
public class TrackingAndLogUploadTest {
    private final MockWebServer server = new MockWebServer();
    private final String eventUrl = ServiceTask.serverUrl;
    private final String fileUrl = LogUploadComponents.uploadUrl;
    private final String batchUrl = DelegatingHandler.uploadLogUrl;
    private final String gatewayUrl = GatewayClient.baseUrl;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/getElements")) { // the tracker's element configs
                    return new MockResponse().setBody("{\"data\":[{\"eventType\":1,\"elementId\":\"go_flutter_btn\",\"eventName\":\"open_flutter\"}]}");
                }
                return new MockResponse().setBody("{\"ec\":0}");
            }
        });
        server.start();
        ServiceTask.serverUrl = server.url("/events").toString();
        LogUploadComponents.uploadUrl = server.url("/offline/upload?fr=").toString();
        DelegatingHandler.uploadLogUrl = server.url("/uploadv2").toString();
        GatewayClient.baseUrl = server.url("").toString().replaceAll("/$", "");
    }

    @After
    public void tearDown() throws Exception {
        StartState.reset();
        ServiceTask.serverUrl = eventUrl;
        LogUploadComponents.uploadUrl = fileUrl;
        DelegatingHandler.uploadLogUrl = batchUrl;
        GatewayClient.baseUrl = gatewayUrl;
        BridgeHelper.sInstance = null;
        server.shutdown();
    }

    /**
     * The log SDK is set up once per process, and Robolectric drops a background looper's messages after each test:
     * forget the last test's set-up, so that this one starts its batch loop and upload clock afresh.
     */
    private static void forgetLogSdk() {
        Sdk.initialized = false;
        UploadScheduler scheduler = (UploadScheduler) UploadHub.getInstance().delegate;
        if (scheduler != null && scheduler.future != null) {
            scheduler.future.cancel(true);
        }
        UploadHub.getInstance().delegate = null;
        Object offline = SessionRegistry.entries.remove("offline");
        SessionRegistry.keys.remove(offline);
        CacheHolder.instance.queue.clear();
        CacheHolder.instance.scheduledTask = null;
    }

    /** The Dart side sets HTTP-DNS and the MK container up (OutbaseDnsAPI.setup, MKConfigAPI.setup); the latter sets the log SDK up. */
    private static void setUpLogSdk() {
        forgetLogSdk();
        Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        StartState.dart().sendMessage("dev.flutter.pigeon.app_boot.OutbaseDnsAPI.setup", (MessageCodec<Object>) TokenHolder.lazy.getValue(), null);
        Object reply = StartState.dart().sendMessage("dev.flutter.pigeon.app_boot.MKConfigAPI.setup",
                (MessageCodec<Object>) ConfigHolder.lazy.getValue(), Arrays.asList("7.1.0", false));
        assertEquals(Arrays.asList((Object) null), reply);
    }

    /** Event bodies posted to the event server, read until one holds {@code part}. */
    private String awaitEvent(String part) throws InterruptedException {
        String bodies = "";
        while (!bodies.contains(part)) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(part + " not sent; got " + bodies, request);
            bodies += request.getBody().readUtf8();
        }
        return bodies;
    }

    @Test
    public void launchClickLeaveAndEnterEventsReachTheServerAsTheScreenIsUsed() throws Exception {
        ActivityController<NormalNativeActivity> screen = Robolectric.buildActivity(NormalNativeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        awaitEvent("\"event_type\":\"AL\"");
        // The button's listener tracks the click against the element configs it pulls (the start's pull went to
        // the default gateway); the queue goes out when the app goes to the background.
        screen.get().findViewById(R.id.go_flutter_btn).performClick();
        for (int i = 0; i < 100 && !hasClick(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        String sent = awaitEvent("\"event_type\":\"AQ\"");
        assertTrue(sent, sent.contains("\"event_type\":\"click\",") && sent.contains("\"event_name\":\"open_flutter\""));
        // The first leave after the cold start carries the time on screen, not the whole clock.
        Matcher duration = Pattern.compile(Pattern.quote("duration\\\":") + "(-?\\d+)").matcher(sent);
        assertTrue(sent, duration.find());
        long onScreen = Long.parseLong(duration.group(1));
        assertTrue(sent, onScreen >= 0 && onScreen < 600000);
        // Back to the foreground: the enter event (page "enter", not a cold boot) is sent.
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        sent = awaitEvent("\"event_type\":\"AS\"");
        assertTrue(sent, sent.contains("\"page_name\":\"enter\"") && sent.contains("cold_boot\\\":false"));
    }

    private static boolean hasClick() {
        synchronized (BaseRequest.pendingEvents) {
            for (PointEvent event : BaseRequest.pendingEvents) {
                if ("click".equals(event.eventType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void offlineLogIsUploadedWhenTheClockFires() throws Exception {
        setUpLogSdk();
        // Dart's KibanaLogAPI.doOfflineLog hands the line to the log-file SDK's offline business.
        StartState.dart().sendMessage("dev.flutter.pigeon.app_boot.KibanaLogAPI.doOfflineLog", (MessageCodec<Object>) app.boot.ServiceHolder.lazy.getValue(), Arrays.asList("hello"));
        shadowOf(CacheHolder.instance.thread.getLooper()).idleFor(Duration.ofSeconds(301));
        RecordedRequest request;
        do {
            request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
        } while (!request.getPath().startsWith("/offline/upload"));
        assertTrue(request.getBody().readUtf8().endsWith("|offline|hello\n"));
        // An uploaded file is deleted, so the next tick does not send it again.
        File logDir = new File(Sdk.context.getFilesDir(), "mmfile");
        for (int i = 0; i < 100 && logDir.list((dir, name) -> name.startsWith("offline_")).length > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, logDir.list((dir, name) -> name.startsWith("offline_")).length);
    }

    /** Commits one app record as the app's own code does, and reads the batch that carries it. */
    private JSONObject commitAndAwaitBatch(String message) throws Exception {
        LogBuilder record = LogFactory.create("momo-web");
        record.action = "reportBridgeList";
        record.add(ChannelEvent.ofMsg(message));
        record.commit();
        RecordedRequest request;
        do {
            request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(message + " not posted", request);
        } while (!request.getPath().equals("/uploadv2"));
        assertEquals("gzip", request.getHeader("Content-Encoding"));
        Buffer body = new Buffer();
        body.writeAll(Okio.source(new GZIPInputStream(request.getBody().inputStream())));
        return new JSONObject(body.readUtf8()).getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void logBatchIsGzippedAndPosted() throws Exception {
        setUpLogSdk();
        JSONObject first = commitAndAwaitBatch("first");
        assertEquals("first", first.getString("msg"));
        assertEquals("momo-web", first.getString("business"));
        assertEquals("reportBridgeList", first.getString("action"));
        // Another screen opens and closes over the launcher, which stays visible, and the loop finds nothing for a
        // while: the next record goes up too.
        Robolectric.buildActivity(NormalNativeActivity.class).setup().pause().stop().destroy();
        Thread.sleep(((UploadScheduler) UploadHub.getInstance().delegate).queue.interval * 1500L);
        assertEquals("second", commitAndAwaitBatch("second").getString("msg"));
    }
}
