/*
 * Exercises the mk_view plugin from the Dart side of the engine held in
 * WebViewUtils.cacheManager.engineRef. Platform views are created through the
 * flutter/platform_views channel, and SDKMKHostApi and SDKMKGlobalApi calls are sent as messages
 * encoded with SdkMkHostApi's codec. What the app sends back on SDKMKFlutterApi channels is read
 * from dart.received. The tests cover host calls for a known and an unknown view id, the user
 * agent and allow list set from Dart, a page bridge call forwarded to Dart, getImageData served
 * from a MockWebServer, and a reload after a blank redraw. tearDown resets StartState, the
 * callbacks list and AppContext2.channelHandler, since the engine is shared.
 */
package mk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import app.boot.ConfigHolder;
import app.boot.TokenHolder;
import app.download.AppContext2;
import app.web2.WebViewUtils;
import app.webui.ToolbarHolder;

import com.garvolia.outbase.NormalFlutterActivity;
import com.garvolia.outbase.StartState;

import data.Resource;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * mk_view driven from the Dart side of the app's own engine once MainApplication has started (its plugins come from
 * GeneratedPluginRegistrant): platform view, SDKMKHostApi, SDKMKGlobalApi, JS → Flutter bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class MkViewPluginTest {
    /**
     * Each channel name is one of these prefixes followed by the method name.
     */
    private static final String HOST = "dev.flutter.pigeon.sdk_momokit.SDKMKHostApi.";
    private static final String GLOBAL = "dev.flutter.pigeon.sdk_momokit.SDKMKGlobalApi.";
    private static final String FLUTTER = "dev.flutter.pigeon.sdk_momokit.SDKMKFlutterApi.";

    private FlutterEngine engine;
    private DartSide dart;

    @Before
    public void setUp() {
        engine = WebViewUtils.cacheManager.engineRef;
        dart = engine.getDartExecutor().dartSide();
    }

    @After
    public void tearDown() {
        StartState.reset();
        PendingCallbacks.callbacks.clear();
        AppContext2.channelHandler = null;
    }

    @SuppressWarnings("unchecked")
    private static MessageCodec<Object> codec() {
        return (MessageCodec<Object>) SdkMkHostApi.codecLazy.getValue();
    }

    /**
     * Creation params are the list [url, false, ""] encoded with StandardMessageCodec and handed
     * over as a byte array, as the platform-view "create" call carries them.
     */
    private MKPlatformView createView(int id, String url) {
        ByteBuffer params = StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(url, false, ""));
        params.flip(); // a codec leaves the position after the last byte written
        // After flip(), remaining() equals the bytes written, so the copy holds exactly the
        // encoded message.
        byte[] bytes = new byte[params.remaining()];
        params.get(bytes);
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("viewType", "mk_view");
        args.put("params", bytes);
        dart.invokeMethod("flutter/platform_views", "create", args);
        // The view is looked up by the same id it was created under; the cast fails if "mk_view"
        // made some other kind of view.
        return (MKPlatformView) engine.getPlatformViewsController().getPlatformViewById(id);
    }

    @Test
    public void hostApiAnswersForCreatedViewAndRefusesUnknownOnes() throws Exception {
        MKPlatformView view = createView(7, "https://page.test/a");
        MKWebView webView = view.wrapper.getMkWebView();
        assertEquals("https://page.test/a", Shadows.shadowOf(webView).getLastLoadedUrl());

        // Before any title arrives, getTitle answers the loaded URL.
        assertEquals(Arrays.asList("https://page.test/a"), dart.sendMessage(HOST + "getTitle", codec(), Arrays.asList(7L)));
        view.onReceivedTitle(webView, "Page A");
        assertEquals(Arrays.asList("Page A"), dart.sendMessage(HOST + "getTitle", codec(), Arrays.asList(7L)));
        // The title change is also pushed to Dart as [7, "Page A"]; the last entry is checked
        // because earlier updates may be on the channel.
        List<Object> sent = dart.received(FLUTTER + "onMKViewTitleUpdated", codec());
        assertEquals(Arrays.asList(7L, "Page A"), sent.get(sent.size() - 1));

        // An unknown id gets the error triple of code, message and null details instead of a
        // value.
        assertEquals(Arrays.asList("VIEW_NOT_FOUND", "MKView not found", null),
                dart.sendMessage(HOST + "getTitle", codec(), Arrays.asList(99L)));

        Shadows.shadowOf(webView).setCanGoBack(false);
        // tryGoBack may answer later, so sendAndWait is used; with no history it answers false.
        assertEquals(Arrays.asList(false), sendAndWait(HOST + "tryGoBack", Arrays.asList(7L)));
    }

    /**
     * From the launcher screen, once Dart has set the MK container up: the user agent is the container's own (built
     * from the app's data) until Dart sets one; a page's bridge calls reach Dart and get an image's data by its URL.
     */
    @Test
    public void globalApiSetsTheAllowListAndPageCallsReachDart() throws Exception {
        // The launcher activity and the two app_boot setup calls, each with its own codec, come
        // first, because the user agent is built from that data.
        Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        dart.sendMessage("dev.flutter.pigeon.app_boot.OutbaseDnsAPI.setup", (MessageCodec) TokenHolder.lazy.getValue(), null);
        dart.sendMessage("dev.flutter.pigeon.app_boot.MKConfigAPI.setup", (MessageCodec) ConfigHolder.lazy.getValue(),
                Arrays.asList("7.1.0", false));
        // The default agent starts with "vendorKit/1.0.0 vendorWebView/" and contains
        // ";appId/Outbase;".
        String ua = (String) ((List<?>) dart.sendMessage(GLOBAL + "getUserAgent", codec(), null)).get(0);
        assertTrue(ua, ua.startsWith("vendorKit/1.0.0 vendorWebView/") && ua.contains(";appId/Outbase;"));
        assertEquals(Arrays.asList(ua), dart.sendMessage(GLOBAL + "getBaseUserAgent", codec(), null));
        // setUserAgent changes what getUserAgent answers, while getBaseUserAgent keeps the built
        // one.
        dart.sendMessage(GLOBAL + "setUserAgent", codec(), Arrays.asList("page-ua/1"));
        assertEquals(Arrays.asList("page-ua/1"), dart.sendMessage(GLOBAL + "getUserAgent", codec(), null));
        assertEquals(Arrays.asList(ua), dart.sendMessage(GLOBAL + "getBaseUserAgent", codec(), null));

        MKPlatformView view = createView(3, "https://page.test/b");
        // setWhiteList takes one argument, the list of hosts, so it is wrapped in an outer list.
        dart.sendMessage(GLOBAL + "setWhiteList", codec(), Arrays.asList(Arrays.asList("page.test")));
        assertTrue(app.download.UrlFilter.isAllowedUrl("https://page.test/b"));

        // Dart answers every flutterBridge call with [true], so the page's call gets a reply.
        dart.setMessageHandler(FLUTTER + "flutterBridge", (message, reply) ->
                reply.reply(codec().encodeMessage(Arrays.asList(true))));
        MKWebView webView = view.wrapper.getMkWebView();
        MKWebView.handlePromptMessage(webView,
                "{\"namespace\":\"app\",\"method\":\"share\",\"params\":{\"text\":\"hi\",\"callback\":\"cb\"}}");
        List<Object> calls = awaitReceived(FLUTTER + "flutterBridge", 1);
        // A forwarded call starts with the view id, namespace and method; its fourth element is
        // the params map.
        assertEquals(Arrays.asList(3L, "app", "share"), ((List<Object>) calls.get(0)).subList(0, 3));
        assertEquals("hi", ((Map<?, ?>) ((List<Object>) calls.get(0)).get(3)).get("text"));

        // getImageData of an image URL answers the image, through the loader the container's set-up handed in.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6x4 PNG is served once as the image body.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.start();
        try {
            MKWebView.handlePromptMessage(webView, "{\"namespace\":\"media\",\"method\":\"getImageData\",\"params\":"
                    + "{\"cid\":\"c1\",\"url\":\"" + server.url("/a.png") + "\",\"callback\":\"onImage\"}}");
            JSONObject image = null;
            // Polls up to 100 times at 20 ms, idling the main looper each time, until the onImage
            // callback has been evaluated.
            for (int i = 0; i < 100 && image == null; i++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                String script = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
                if (script != null && script.startsWith("onImage(")) {
                    // 8 is the length of "onImage(", and length - 1 drops the ")". The argument is
                    // a JSON string literal; wrapping it as {"v":...} lets JSONObject unquote it
                    // before the inner object is parsed.
                    image = new JSONObject(new JSONObject("{\"v\":" + script.substring(8, script.length() - 1) + "}").getString("v"));
                }
            }
            // If polling ran out, image is still null and this line throws.
            assertEquals("c1", image.getString("cid"));
            // The recorded path shows the image came from this server.
            assertEquals("/a.png", server.takeRequest().getPath());
            assertTrue(image.getString("data").length() > 0); // "" when the image did not load
        } finally {
            server.shutdown();
        }
    }

    /** A loaded page whose view draws blank a second after it is shown again is loaded anew from its start URL. */
    @Test
    public void whiteScreenAfterPageVisibleReloadsTheStartUrl() throws Exception {
        MKPlatformView view = createView(5, "https://page.test/w");
        MKWebView webView = view.wrapper.getMkWebView();
        // Setting the view as an activity's content puts it on screen, and the finished load below
        // marks the page as loaded.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view.getView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://page.test/w");
        webView.loadUrl("about:blank"); // only a reload loads the start URL again
        webView.setRight(64); // a WebView under Robolectric takes no frame from layout()
        webView.setBottom(64);
        // A toolbar holder with a Resource is set before the reload; assertSame below requires the
        // reload to keep this same object.
        ToolbarHolder toolbar = new ToolbarHolder();
        toolbar.resource = new Resource();
        view.wrapper.toolbarHolder = toolbar;
        dart.sendMessage(HOST + "onPageVisible", codec(), Arrays.asList(5L));
        // The blank check runs one second after onPageVisible, so the looper is advanced by that
        // much.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("https://page.test/w", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertSame(toolbar, view.wrapper.toolbarHolder); // the page keeps its toolbar data
    }

    /** Sends from the Dart side and runs the main looper until the app answers (it may answer later). */
    private Object sendAndWait(String channel, Object message) throws InterruptedException {
        Object[] answer = new Object[1];
        // One-element arrays let the reply lambda hand back its answer and a done flag.
        boolean[] done = new boolean[1];
        dart.send(channel, codec().encodeMessage(message), reply -> {
            // A null reply decodes to null instead of going through the codec.
            answer[0] = reply == null ? null : codec().decodeMessage(reply);
            done[0] = true;
        });
        // Waits up to 100 rounds of 20 ms, about two seconds, idling the main looper each round so
        // a posted answer can run.
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer on " + channel, done[0]);
        return answer[0];
    }

    /**
     * Polls dart.received until the channel has at least count messages. After 100 rounds it
     * returns whatever arrived, possibly fewer, and leaves the failure to the caller's assertions.
     */
    private List<Object> awaitReceived(String channel, int count) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<Object> got = dart.received(channel, codec());
            if (got.size() >= count) {
                return got;
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return dart.received(channel, codec());
    }
}
