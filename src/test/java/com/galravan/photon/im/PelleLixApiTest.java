package com.galravan.photon.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.MD5Utils;
import com.garvolia.outbase.StartState;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The IM SDK's HTTP helpers against a local server standing in for the IM servers. */
@RunWith(RobolectricTestRunner.class)
public class PelleLixApiTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app, "im-app");
        PelleLixHelper.setUser("u1", "tok");
        PelleLixHelper.setIMServerType(0);
        PelleLixHelper.setHttpReqHost(null);
        InlandIMApi.baseUrl = server.url("/inland").toString();
        OverSeasIMApi.baseUrl = server.url("/overseas").toString();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        StartState.reset();
    }

    @Test
    public void historySyncPagesWithNextKeyAndRefusesAnError() throws Exception {
        String page1 = "{\"ec\":0,\"data\":{\"nextKey\":\"k2\",\"msgs\":[\"a\"]}}";
        server.enqueue(new MockResponse().setBody(page1));
        server.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":{\"nextKey\":\"\",\"msgs\":[\"b\"]}}"));
        server.enqueue(new MockResponse().setBody("{\"ec\":40001,\"em\":\"bad sign\"}"));

        assertEquals(page1, PelleLixApi.syncHistoryMessagesFromServer(1, "bob", "", 20, 0L, 99L));
        RecordedRequest first = server.takeRequest();
        assertEquals("/inland/api/v1/user/getHisMsgList", first.getPath());
        assertEquals(MD5Utils.getMD5("im-app" + "tok" + first.getHeader("timestamp")), first.getHeader("sign"));
        JSONObject body = new JSONObject(first.getBody().readUtf8());
        assertEquals("u1", body.getString("fr"));
        assertEquals("bob", body.getString("to"));

        String nextKey = new JSONObject(page1).getJSONObject("data").getString("nextKey");
        String page2 = PelleLixApi.syncHistoryMessagesFromServer(2, "team", nextKey, 0, 0L, 99L);
        assertTrue(page2.contains("\"b\""));
        RecordedRequest second = server.takeRequest();
        assertEquals("/inland/api/v1/group/getHisMsgList", second.getPath());
        JSONObject body2 = new JSONObject(second.getBody().readUtf8());
        assertEquals("k2", body2.getString("nextKey"));
        assertEquals(50, body2.getInt("size"));

        PelleLixHelper.setIMServerType(1);
        assertNull(PelleLixApi.syncHistoryMessagesFromServer(1, "bob", "", 20, 0L, 99L));
        assertTrue(server.takeRequest().getPath().startsWith("/overseas/"));
    }

    @Test
    public void traceConfigGatesTraceUpload() throws Exception {
        String url = server.url("/trace").toString();
        server.enqueue(new MockResponse().setBody("{\"ec\":1,\"em\":\"no\"}"));
        assertFalse(PelleLixApi.reqTraceConfig(url, "tok"));
        assertFalse(ImPreferenceUtils.getTraceReportEnable(false));
        File dir = Files.createTempDirectory("trace").toFile();
        File log = new File(dir, "PIM_TRACE_1.log");
        Files.write(log.toPath(), "span".getBytes());
        assertFalse(PelleLixApi.upLoadTraceLog(url, dir.getPath(), "PIM_TRACE", "tok"));

        server.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":{\"enable\":true,\"errorEnable\":false,\"reportInterval\":0}}"));
        assertTrue(PelleLixApi.reqTraceConfig(url, "tok"));
        assertEquals("tok", server.takeRequest().getHeader("Token"));
        server.takeRequest();
        server.enqueue(new MockResponse().setBody("{\"ec\":0}"));
        assertTrue(PelleLixApi.upLoadTraceLog(url, dir.getPath(), "PIM_TRACE", "tok"));
        RecordedRequest upload = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(upload.getBody().readUtf8().contains("span"));
        waitUntil(() -> !log.exists());
    }

    @Test
    public void reportsKeepWhatTheServerRefused() throws Exception {
        File dir = Files.createTempDirectory("report").toFile();
        File kept = new File(dir, "PIM_REPORT_a.log");
        Files.write(kept.toPath(), "x".getBytes());
        server.enqueue(new MockResponse().setBody("{\"ec\":5}"));
        PelleLixApi.periodicReport(server.url("/report").toString(), dir.getPath(), "PIM_REPORT", "tok");
        assertEquals("/report", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        Thread.sleep(200);
        assertTrue(kept.exists());

        server.enqueue(new MockResponse().setBody("{\"ec\":0}"));
        PelleLixApi.periodicReport(server.url("/report").toString(), dir.getPath(), "PIM_REPORT", "tok");
        server.takeRequest(5, TimeUnit.SECONDS);
        waitUntil(() -> !kept.exists());

        IMRealTimeReport report = new IMRealTimeReport();
        report.getLogs().add("login_ok");
        server.enqueue(new MockResponse().setBody("{\"ec\":0}"));
        PelleLixApi.realTimeReport(server.url("/rt").toString(), report, "tok");
        assertEquals("{\"logs\":[\"login_ok\"]}", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        waitUntil(() -> report.getLogs().isEmpty());
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
