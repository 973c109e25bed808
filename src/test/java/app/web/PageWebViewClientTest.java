/*
 * Checks PageWebViewClient's link handling against the static allow-list in PendingCallbacks.
 * request() builds a fixed main-frame GET with a gesture, so only the URL varies between cases.
 * Whether the view loaded a link is read from its Robolectric shadow.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import mk.webview.PendingCallbacks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The plain web screen's client: links load in the view only when the allow-list lets them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageWebViewClientTest {

    @After
    public void tearDown() {
        // The allow-list is static and shared, so it is emptied after each test.
        PendingCallbacks.callbacks.clear();
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void allowedLinksLoadInTheViewAndOthersAreRefused() {
        // Wildcard entry that the allowed host below matches.
        PendingCallbacks.callbacks.add("*.page.test");
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        PageWebViewClient client = new PageWebViewClient(1);

        // The client returns true in every case here; what differs is whether it then loads the
        // link in the view itself, and a null last-loaded URL means it did not.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://evil.test/x")));
        assertNull(Shadows.shadowOf(view).getLastLoadedUrl());
        // The path ends in page.test, yet a file URL is still refused.
        assertTrue(client.shouldOverrideUrlLoading(view, request("file:///sdcard/page.test")));
        assertNull(Shadows.shadowOf(view).getLastLoadedUrl());

        // A subdomain of the wildcard passes, and the full URL including its query is loaded.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://m.page.test/b?x=1")));
        assertEquals("https://m.page.test/b?x=1", Shadows.shadowOf(view).getLastLoadedUrl());
    }
}
