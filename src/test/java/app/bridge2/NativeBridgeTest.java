/*
 * Drives the web view's bridge the way a page does: each test builds a prompt() JSON message with
 * call, hands it to MKWebView.handlePromptMessage, and reads the result back from the JavaScript
 * the view last evaluated through answer. setUp must run first. It points the app context and the
 * MWC storage root at the Robolectric sandbox, adds page.test to PendingCallbacks and opens the MK
 * screen on a page.test URL. tearDown clears those callbacks and StartState, so a test does not
 * inherit another's static state. Work that finishes on bridge worker threads is awaited by
 * polling, with the main looper idled between tries.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import app.download.AppContext2;

import com.garvolia.outbase.StartState;
import com.talvetra.mk.bussiness.ui.MKWebCommonActivity;

import app.mwc.MwcFactory;

import mk.webview.PendingCallbacks;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * A page's prompt() bridge calls reach the native namespaces of its MK web view and come back computed; the page
 * is on the MK screen, opened after MainApplication started.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    private MKWebView view;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is handed over through a static field, so it is set before the activity
        // is built.
        AppContext2.application = app;
        MwcFactory.homePath = null;
        // Storage and offline files go under a t folder in the sandbox's files dir.
        MwcFactory.rootPath = app.getFilesDir().getAbsolutePath() + "/t/";
        // PendingCallbacks.callbacks is static, so the page's host is added before the page loads
        // and removed in tearDown.
        PendingCallbacks.callbacks.add("page.test");
        Intent page = new Intent(app, MKWebCommonActivity.class).putExtra("url", "https://page.test/index.html");
        // setup() takes the activity through create, start and resume, so its webView exists
        // before any bridge call.
        view = Robolectric.buildActivity(MKWebCommonActivity.class, page).setup().get().webView;
    }

    @After
    public void tearDown() {
        // Without clearing, the next test's setUp would find page.test already in the list.
        PendingCallbacks.callbacks.clear();
        StartState.reset();
    }

    /**
     * The message is built by plain concatenation: namespace and method are quoted, but params is
     * inserted raw, so callers pass the text of a JSON object such as {"callback":"onScreen"}.
     */
    private void call(String namespace, String method, String params) {
        MKWebView.handlePromptMessage(view,
                "{\"namespace\":\"" + namespace + "\",\"method\":\"" + method + "\",\"params\":" + params + "}");
    }

    /** The argument of the last callback the page got, once the main thread and the bridge workers are done. */
    private JSONObject answer(String callback) throws Exception {
        // Polls up to 100 times, 20 ms apart, idling the main looper each time so scripts posted
        // by bridge workers get evaluated.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            String script = Shadows.shadowOf(view).getLastEvaluatedJavascript();
            // Only the last evaluated script is examined, so a matching answer that a later script
            // replaced is not seen.
            if (script != null && script.startsWith(callback + "(")) {
                // For a script onScreen("{\"width\":1}"), this strips "onScreen(" and the final
                // ")", leaving a quoted JSON string. Wrapping it as {"v":...} lets JSONObject
                // unquote it, and the unquoted text is parsed again as the answer object.
                String quoted = script.substring(callback.length() + 1, script.length() - 1);
                return new JSONObject(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
            }
            Thread.sleep(20);
        }
        // Reached when no script for this callback appeared within the polling budget.
        throw new AssertionError("no answer to " + callback);
    }

    @Test
    public void deviceScreenInfoIsTheDisplay() throws Exception {
        call("device", "getScreenInfo", "{\"callback\":\"onScreen\"}");
        JSONObject info = answer("onScreen");
        // The expected width comes from the sandbox's own display metrics.
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, info.getInt("width"));
        // Only the two orientation names are accepted.
        assertTrue(info.getString("orientation").matches("portrait|landscape"));
    }

    @Test
    public void storageKeepsAnItemForThePage() throws Exception {
        // The value is a JSON text stored as a string; getItem later returns it, and answer parses
        // it into an object with n = 3.
        call("storage", "setItem", "{\"path\":\"cart\",\"key\":\"count\",\"value\":\"{\\\"n\\\":3}\"}");
        JSONObject item = null;
        // Each attempt uses a fresh callback name (onItem0, onItem1, …), so an answer to an
        // earlier attempt cannot match the current one.
        for (int i = 0; i < 50 && item == null; i++) {
            call("storage", "getItem", "{\"path\":\"cart\",\"key\":\"count\",\"callback\":\"onItem" + i + "\"}");
            try {
                item = answer("onItem" + i);
            } catch (Exception notYetWritten) {
                Thread.sleep(20);
            }
        }
        assertEquals(3, item.getInt("n"));
    }

    @Test
    public void knownNamespaceWithUnknownMethodIsBridgeNotFound() throws Exception {
        call("analyze", "analyzeRecord", "{\"callbackError\":\"onErr\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After idling, no script has been evaluated: the analyze call produces no error callback.
        assertNull(Shadows.shadowOf(view).getLastEvaluatedJavascript()); // analyze takes its call
        call("device", "fly", "{\"callbackError\":\"onErr\"}");
        // An unknown method in the known device namespace answers through callbackError, with em
        // set to BridgeNotFound.
        assertEquals("BridgeNotFound", answer("onErr").getString("em"));
    }

    /** checkAppInstalled is taken by the device namespace and answered from the bridge pool, not refused. */
    @Test
    public void checkAppInstalledAnswersItsCallback() throws Exception {
        String self = RuntimeEnvironment.getApplication().getPackageName();
        call("device", "checkAppInstalled", "{\"apps\":{\"self\":\"" + self + "\"},\"callback\":\"onApps\",\"callbackError\":\"onErr\"}");
        // Checked right after the call and before answer idles the looper, so nothing was
        // evaluated synchronously.
        assertNull(Shadows.shadowOf(view).getLastEvaluatedJavascript());
        // The app's own package is reported as 0 under the same key, self, that the page passed.
        assertEquals(0, answer("onApps").getInt("self"));
    }

    /**
     * boost answers a state change (the page's boost is off: its state stays); request fetches from the page's server,
     * also for a page whose URL names an offline package it was not served from.
     */
    @Test
    public void boostAndRequestAnswerThePage() throws Exception {
        call("boost", "changeState", "{\"data\":{\"state\":2},\"callback\":\"onBoost\"}");
        assertEquals("ok", answer("onBoost").getString("message"));
        // The requested state 2 is not applied; the state stays -1.
        assertEquals(-1, view.boostState.state);

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"n\":5}"));
        server.start();
        try {
            // The _bid query makes the page URL name offline package 1001, although the page is
            // loaded from the network.
            view.loadPage("https://page.test/index.html?_bid=1001", null);
            // The assertions below show that data became the query parameter q=1 and that the
            // header X-Page was forwarded.
            call("request", "request", "{\"url\":\"" + server.url("/api") + "\",\"data\":{\"q\":\"1\"},"
                    + "\"header\":{\"X-Page\":\"t\"},\"callback\":\"onReq\"}");
            JSONObject answer = answer("onReq");
            // On success, status is the string "0" and data holds the raw response body text.
            assertEquals("0", answer.getString("status"));
            assertEquals("{\"n\":5}", answer.getString("data"));
            // takeRequest blocks until the server has received the request.
            RecordedRequest request = server.takeRequest();
            assertEquals("1", request.getRequestUrl().queryParameter("q"));
            assertEquals("t", request.getHeader("X-Page"));
        } finally {
            // Runs even when an assertion fails, so the server's port is released.
            server.shutdown();
        }
    }

    /** A page saves a base64 file, gets the file URL of its local:// name, and uploads it to its server. */
    @Test
    public void mediaSavesAFileNamesItAndUploadsIt() throws Exception {
        // NO_WRAP keeps the base64 on one line, so it fits inside the JSON string without escapes.
        String data = Base64.encodeToString("hello file".getBytes("UTF-8"), Base64.NO_WRAP);
        call("media", "saveBase64File", "{\"fileName\":\"note.txt\",\"data\":\"" + data + "\",\"callback\":\"onSaved\"}");
        String local = answer("onSaved").getString("data");
        assertTrue(local, local.startsWith("local://"));
        call("media", "getMKFileUrl", "{\"urls\":[\"" + local + "\"],\"callback\":\"onUrl\"}");
        String fileUrl = answer("onUrl").getJSONArray("data").getString(0);
        assertTrue(fileUrl, fileUrl.startsWith("file://") && fileUrl.endsWith("/note.txt"));

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"id\":7}"));
        server.start();
        try {
            call("media", "uploadFile", "{\"url\":\"" + server.url("/upload") + "\",\"path\":\"" + local
                    + "\",\"callback\":\"onUpload\"}");
            JSONObject answer = null;
            // answer throws AssertionError when no onUpload script appears, so the loop tries it
            // up to 50 times.
            for (int i = 0; i < 50 && answer == null; i++) {
                try {
                    answer = answer("onUpload");
                } catch (AssertionError notYet) {
                    // the upload runs on a bridge worker
                }
            }
            assertEquals("0", answer.getString("status"));
            assertEquals("{\"id\":7}", answer.getString("data"));
            RecordedRequest request = server.takeRequest();
            assertEquals("/upload", request.getPath());
            // Checks only that the body contains the file text, not the multipart layout.
            assertTrue(request.getBody().readUtf8().contains("hello file"));
        } finally {
            server.shutdown();
        }
    }

    /** Through the bridge, an update whose package does not unpack ends in the page's failure answer. */
    @Test
    public void offlineUpdateThatFailsTellsThePage() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body is not a zip archive, so unpacking the downloaded update fails.
        server.enqueue(new MockResponse().setBody("not a package"));
        server.start();
        try {
            call("offline", "update", "{\"bid\":\"1002\",\"url\":\"" + server.url("/fep/1002.zip")
                    + "\",\"callback\":\"onUpdate\"}");
            JSONObject answer = null;
            for (int i = 0; i < 50 && answer == null; i++) {
                try {
                    answer = answer("onUpdate");
                } catch (AssertionError notYet) {
                    // the download runs on a bridge worker
                }
            }
            // Failure is reported as the integer status 1.
            assertEquals(1, answer.getInt("status"));
            // The update was downloaded from the path given in url.
            assertEquals("/fep/1002.zip", server.takeRequest().getPath());
        } finally {
            server.shutdown();
        }
    }
}
