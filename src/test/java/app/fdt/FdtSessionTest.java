/*
 * Drives the fdt bridge namespace of the MK page against two local servers. A MockWebServer serves
 * the FDT HTTP API at FdtRepository.baseUrl, and FdtServer, a websocket server on a free port, is
 * set as FdtManager.wsUrl. setUp also enables the fdt bridge flag in the MMKV store before opening
 * the MK screen. tearDown resets FdtManager before stopping both servers, then clears callbacks
 * and StartState. Tests send prompt messages with call, then use waitFor, which idles the main
 * looper between polls, to wait for the page's callback script or a change seen by the server.
 */
package app.fdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.download.AppContext2;
import app.mwc.MwcFactory;
import app.repository.FdtRepository;
import app.socket.ResultChecker;

import com.garvolia.outbase.StartState;
import com.talvetra.mk.bussiness.ui.MKWebCommonActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import mk.webview.PendingCallbacks;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.StorageManager;
import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * A page's bridge calls in the fdt namespace log in to a local FDT server and open its websocket session; the page
 * is on the MK screen, opened after MainApplication started.
 */
@RunWith(RobolectricTestRunner.class)
public class FdtSessionTest {
    /**
     * Records the client's side of the session: the handshake path, the connection used to push
     * messages, each text message in order, and whether a close happened. The server's threads
     * write these fields while the test thread reads them, hence volatile and a copy-on-write
     * list.
     */
    static final class FdtServer extends WebSocketServer {
        final List<String> received = new CopyOnWriteArrayList<>();
        volatile String openedPath;
        volatile WebSocket peer;
        volatile boolean closed;

        /**
         * Binds to loopback only, at the given port.
         */
        FdtServer(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            // getResourceDescriptor is the handshake's path plus query, for example
            // /ws?target=mac-1.
            openedPath = handshake.getResourceDescriptor();
            peer = conn;
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            closed = true;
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
    private MKWebCommonActivity activity;
    private MKWebView view;

    @Before
    public void setUp() throws Exception {
        api = new MockWebServer();
        api.start();
        FdtRepository.baseUrl = api.url("/api").toString();
        int port;
        // Binding port 0 gets a free port from the OS; the probe closes before the websocket
        // server binds it, and setReuseAddr lets that bind succeed right away.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        ws = new FdtServer(port);
        ws.setReuseAddr(true);
        ws.start();
        FdtManager.wsUrl = "ws://127.0.0.1:" + port + "/ws";

        Application app = RuntimeEnvironment.getApplication();
        AppContext2.application = app;
        MwcFactory.homePath = null;
        MwcFactory.rootPath = app.getFilesDir().getAbsolutePath() + "/t/";
        ((MMKV) StorageManager.getStore().mmkv).encode("key_mk_fdt_bridge_enable", true);
        PendingCallbacks.callbacks.add("page.test");
        Intent page = new Intent(app, MKWebCommonActivity.class).putExtra("url", "https://page.test/index.html");
        activity = Robolectric.buildActivity(MKWebCommonActivity.class, page).setup().get();
        view = activity.webView;
    }

    @After
    public void tearDown() throws Exception {
        // FdtManager holds static session state, and it is reset before the servers stop.
        FdtManager.reset();
        PendingCallbacks.callbacks.clear();
        ws.stop(1000);
        api.shutdown();
        StartState.reset();
    }

    /** The page's prompt() call {namespace: "fdt", method, params}. */
    private void call(String method, String params) {
        MKWebView.handlePromptMessage(view, "{\"namespace\":\"fdt\",\"method\":\"" + method + "\",\"params\":" + params + "}");
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline; on timeout the error includes the last evaluated script.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last script: " + lastScript());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String lastScript() {
        String script = shadowOf(view).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }

    /** The {data, status, message} the page's callback got. */
    private JSONObject answer(String callback) throws Exception {
        waitFor(() -> lastScript().startsWith(callback + "("));
        String script = lastScript();
        // Strips "callback(" and the final ")", unquotes the argument by parsing it as the value
        // v, then parses that text as the answer object.
        return new JSONObject(new JSONObject("{\"v\":" + script.substring(callback.length() + 1, script.length() - 1) + "}").getString("v"));
    }

    @Test
    public void loginConnectsAndTheServersScriptReachesThePage() throws Exception {
        // The three API answers are consumed in order: login receives tok-1 and then ok, and
        // authDevice receives mac-1.
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"tok-1\"}"));
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"ok\"}"));
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"mac-1\"}"));

        call("login", "{\"ip\":\"10.0.0.9\",\"callback\":\"onLogin\"}");
        assertEquals("0", answer("onLogin").getString("status"));
        // Login's first request goes to /api/whitelist, and its second sends token=tok-1 in the
        // body, the token from the first response.
        assertEquals("/api/whitelist", api.takeRequest().getPath());
        assertTrue(api.takeRequest().getBody().readUtf8().contains("token=tok-1"));

        call("authDevice", "{\"token\":\"tok-1\",\"targets\":[\"ws\",\"DNS\"],\"callback\":\"onAuth\"}");
        assertEquals("0", answer("onAuth").getString("status"));
        assertEquals("token=tok-1", api.takeRequest().getBody().readUtf8());
        // The socket was opened with the mac from the API as its target query.
        assertEquals("/ws?target=mac-1", ws.openedPath);
        // The first message the client sends after connecting is of type deviceAdded.
        assertTrue(ws.received.get(0), ws.received.get(0).contains("\"type\":\"deviceAdded\""));

        // Pushed from the server side; the client then evaluates a script in the page that carries
        // pageID and the device mac.
        ws.peer.send("{\"type\":\"injectScript\",\"data\":{\"pageID\":\"page-7\"}}");
        waitFor(() -> lastScript().contains("pageID=page-7"));
        assertTrue(lastScript(), lastScript().contains("fdtMac=mac-1"));

        call("checkDNSStatus", "{\"callback\":\"onDns\"}");
        // checkDNSStatus answers with status "1" in this setup.
        assertEquals("1", answer("onDns").getString("status"));
        call("keepScreenAlwaysLight", "{\"callback\":\"onLight\"}");
        answer("onLight");
        // The window flag is set on the main thread, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        call("disconnect", "{\"callback\":\"onBye\"}");
        waitFor(() -> ws.closed);
        // disconnect closes the websocket and clears ResultChecker.client.
        assertNull(ResultChecker.client);
    }

    @Test
    public void refusedLoginAnswersThePageWithTheServersReason() throws Exception {
        // A refusal with ec 403: login answers status "2" with em as the message and sends no
        // further request.
        api.enqueue(new MockResponse().setBody("{\"ec\":403,\"em\":\"not on the whitelist\"}"));

        call("login", "{\"callback\":\"onLogin\"}");
        JSONObject answer = answer("onLogin");
        assertEquals("2", answer.getString("status"));
        assertEquals("not on the whitelist", answer.getString("message"));
        // Only the whitelist request was made.
        assertEquals(1, api.getRequestCount());
    }

    @Test
    public void droppedSocketStopsTheSessionAndTellsThePage() throws Exception {
        api.enqueue(new MockResponse().setBody("{\"ec\":0,\"data\":\"mac-2\"}"));
        call("authDevice", "{\"token\":\"tok-2\",\"targets\":[\"ws\"],\"callback\":\"onAuth\"}");
        // Waits until both the socket and the heartbeat exist, so the drop hits a running session.
        waitFor(() -> ws.peer != null && ResultChecker.heartbeat != null);

        // The server closes with code 1001, going away.
        ws.peer.close(1001, "server going away");
        // The page is told through a script containing the disconnect text; the socket and
        // heartbeat are cleared afterwards.
        waitFor(() -> lastScript().contains("服务连接断开"));
        assertNull(ResultChecker.socket);
        assertNull(ResultChecker.heartbeat);
    }

    @Test
    public void aRunningSessionPutsTheDevtoolsIntoServedPages() throws Exception {
        File html = File.createTempFile("index", ".html");
        Files.write(html.toPath(), "<html><head></head><body></body></html>".getBytes(StandardCharsets.UTF_8));
        // The resolver returns the temp HTML file for any URL, so the request is served from that
        // file.
        view.setOfflineResolver(url -> html);
        // Marks a session as running without connecting.
        FdtManager.running = true;
        // A minimal main-frame GET request with no headers.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://m.example/index.html"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };

        WebResourceResponse response = view.getWebViewClient().shouldInterceptRequest(view, request);
        String body = new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
        // The devtools meta name must appear, and before </head>.
        assertTrue(body, body.indexOf("name=\"fdt-devtools\"") > 0 && body.indexOf("fdt-devtools") < body.indexOf("</head>"));
    }
}
