/*
 * Opens NormalWebViewActivity with param_start_url and checks that the URL is loaded. The
 * JsInterface is exposed as "aobj" only when the page's host falls under the "page.test" entry of
 * PendingCallbacks.callbacks. With the object present, its methods are called directly:
 * dismissToolbar, sendSMS, openUrlPage, openUrl and closeWindow. Each is checked by the intent it
 * starts or the state it leaves on the screen.
 */
package com.talvetra.mk.bussiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.webview2.JsInterface;

import com.garvolia.outbase.StartState;

import mk.webview.PendingCallbacks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The plain web screen loads param_start_url; only an allowed page gets the "aobj" object. */
@RunWith(RobolectricTestRunner.class)
public class NormalWebViewActivityTest {

    @After
    public void tearDown() {
        PendingCallbacks.callbacks.clear();
        StartState.reset();
    }

    /**
     * setup() runs create, start and resume, so the URL is already loaded when this returns.
     */
    private static NormalWebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("param_start_url", url);
        ActivityController<NormalWebViewActivity> controller =
                Robolectric.buildActivity(NormalWebViewActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void allowedPageGetsTheJsObjectAndItsMethodsAct() throws InterruptedException {
        // The entry must be in place before open(), because the object is attached while the
        // screen loads its URL.
        PendingCallbacks.callbacks.add("page.test");
        NormalWebViewActivity activity = open("https://m.page.test/help.html");
        WebView webView = activity.binding.webview;
        assertEquals("https://m.page.test/help.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        JsInterface aobj = (JsInterface) Shadows.shadowOf(webView).getJavascriptInterface("aobj");
        assertNotNull(aobj);

        // WebView calls the object on its own thread.
        Throwable[] bridgeError = new Throwable[1];
        // dismissToolbar is run on a separate thread, and any uncaught exception is captured. The
        // main looper is then idled so the toolbar change it posts can run. The null check
        // requires the method not to touch views from the calling thread.
        Thread bridge = new Thread(aobj::dismissToolbar);
        bridge.setUncaughtExceptionHandler((thread, e) -> bridgeError[0] = e);
        bridge.start();
        bridge.join();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(bridgeError[0]);
        assertEquals(View.GONE, ((Toolbar) activity.binding.mkToolbar).getVisibility());

        ShadowActivity shadow = Shadows.shadowOf(activity);
        // A phoneNumber and text become an ACTION_SENDTO to smsto:10086 with the text in sms_body.
        aobj.sendSMS("{\"phoneNumber\":\"10086\",\"text\":\"hi\"}");
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("hi", sms.getStringExtra("sms_body"));

        // Without "text", no activity is started.
        aobj.sendSMS("{\"phoneNumber\":\"10086\"}");
        assertNull(shadow.getNextStartedActivity());

        // openUrlPage opens another NormalWebViewActivity with the URL in param_start_url.
        aobj.openUrlPage("https://m.page.test/next.html");
        Intent next = shadow.getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.page.test/next.html", next.getStringExtra("param_start_url"));

        // openUrl starts ACTION_VIEW with the browser application-id extra set to this app's
        // package.
        aobj.openUrl("https://elsewhere.test/");
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                view.getStringExtra("com.android.browser.application_id"));
        // With checkActivities on, starting an intent no activity resolves throws
        // ActivityNotFoundException. The null assertion below requires openUrl to skip such a URL
        // without failing.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        aobj.openUrl("nohandler://x"); // no app opens it: ignored
        assertNull(shadow.getNextStartedActivity());

        aobj.closeWindow();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void foreignPageLoadsWithoutTheJsObject() {
        PendingCallbacks.callbacks.add("page.test");
        // The host starts with "page.test" but is not under it; the page still loads, but it gets
        // no object.
        NormalWebViewActivity activity = open("https://page.test.evil.example/");
        WebView webView = activity.binding.webview;
        assertEquals("https://page.test.evil.example/", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertNull(Shadows.shadowOf(webView).getJavascriptInterface("aobj"));
    }
}
