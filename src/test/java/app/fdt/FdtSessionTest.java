package app.fdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import org.robolectric.RuntimeEnvironment;

import app.bridge2.FdtTask;
import app.repository.FdtRepository;
import app.socket.ResultChecker;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** A page's fdt login and device auth against a local FDT server and websocket server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FdtSessionTest {
    /** The page: records every script the app runs in it. */
    static final class Page extends MKWebView {
        final List<String> scripts = new CopyOnWriteArrayList<>();

        Page() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
            scripts.add(script);
        }

        boolean ran(String part) {
            for (String script : scripts) {
                if (script.contains(part)) {
                    return true;
                }
            }
            return false;
        }
    }

    static final class FdtServer extends WebSocketServer {
        final List<String> received = new CopyOnWriteArrayList<>();
        volatile String openedPath;
        volatile WebSocket peer;

        FdtServer(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            openedPath = handshake.getResourceDescriptor();
            peer = conn;
            conn.send("{\"type\":\"injectScript\",\"data\":{\"pageID\":\"page-7\"}}");
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received.add(message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
        }
    }

    private MockWebServer api;
    private FdtServer ws;
    private Page page;
    private FdtTaskHost host;

    /** The bridge handler of the fdt namespace on the page. */
    static final class FdtTaskHost {
        final NativeBridgeHandlerLike handler;

        FdtTaskHost(MKWebView view) {
            handler = new NativeBridgeHandlerLike(view);
        }
    }

    static final class NativeBridgeHandlerLike extends app.bridge2.BridgeHandler {
        NativeBridgeHandlerLike(MKWebView view) {
            super(view);
        }

        @Override
        public boolean handle(String s, String mi, JSONObject json) {
            return false;
        }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockWebServer();
        api.start();
        FdtRepository.baseUrl = api.url("/api").toString();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        ws = new FdtServer(port);
        ws.setReuseAddr(true);
        ws.start();
        FdtManager.wsUrl = "ws://127.0.0.1:" + port + "/ws";
        page = new Page();
        host = new FdtTaskHost(page);
    }

    @After
    public void tearDown() throws Exception {
        FdtManager.reset();
        ws.stop(1000);
        api.shutdown();
    }

    private void call(String method, JSONObject params, int mode) {
        new FdtTask(host.handler, params, "cb_" + method, mode).run();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void loginConnectsAndTheServersScriptReachesThePage() throws Exception {
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"tok-1\"}"));
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"ok\"}"));
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"mac-1\"}"));

        call("login", new JSONObject().put("ip", "10.0.0.9"), 0);
        waitFor(() -> page.ran("cb_login("));
        assertTrue(page.scripts.get(0), page.scripts.get(0).contains("\\\"status\\\":\\\"0\\\""));
        assertEquals("/api/whitelist", api.takeRequest().getPath());
        assertTrue(api.takeRequest().getBody().readUtf8().contains("token=tok-1"));

        call("authDevice", new JSONObject().put("token", "tok-1").put("targets", new JSONArray().put("ws")), 1);
        waitFor(() -> page.ran("pageID=page-7"));
        assertEquals("token=tok-1", api.takeRequest().getBody().readUtf8());
        assertEquals("/ws?target=mac-1", ws.openedPath);
        waitFor(() -> !ws.received.isEmpty());
        assertTrue(ws.received.get(0).contains("\"type\":\"deviceAdded\""));
        assertTrue(ResultChecker.client.connected);
    }

    @Test
    public void refusedLoginAnswersThePageWithTheServersReason() throws Exception {
        api.enqueue(new MockResponse().setBody("{\"ec\":403,\"em\":\"not on the whitelist\"}"));

        call("login", new JSONObject(), 0);
        waitFor(() -> page.ran("cb_login("));
        String answer = page.scripts.get(0);
        assertTrue(answer, answer.contains("\\\"status\\\":\\\"2\\\""));
        assertTrue(answer, answer.contains("not on the whitelist"));
        assertEquals(1, api.getRequestCount());
    }

    @Test
    public void droppedSocketStopsTheSessionAndTellsThePage() throws Exception {
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"mac-2\"}"));
        call("authDevice", new JSONObject().put("token", "tok-2").put("targets", new JSONArray().put("ws")), 1);
        waitFor(() -> ws.peer != null && ResultChecker.heartbeat != null);

        ws.peer.close(1001, "server going away");
        waitFor(() -> page.ran("服务连接断开"));
        assertNull(ResultChecker.socket);
        assertNull(ResultChecker.heartbeat);
    }

    @Test
    public void aRunningSessionPutsTheDevtoolsIntoServedPages() throws Exception {
        File html = File.createTempFile("index", ".html");
        Files.write(html.toPath(), "<html><head></head><body></body></html>".getBytes(StandardCharsets.UTF_8));
        page.setOfflineResolver(url -> html);
        FdtManager.running = true;
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://m.example/index.html"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };

        WebResourceResponse response = page.getWebViewClient().shouldInterceptRequest(page, request);
        String body = new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.indexOf("name=\"fdt-devtools\"") > 0 && body.indexOf("fdt-devtools") < body.indexOf("</head>"));
    }
}
