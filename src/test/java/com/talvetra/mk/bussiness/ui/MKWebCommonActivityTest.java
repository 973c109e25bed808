/*
 * Runs MKWebCommonActivity with "url" and "title" extras and checks it through its WebView shadow,
 * its toolbar and its fields. The tests cover the chrome client's title, progress and geolocation
 * callbacks, the refresh state ending when the page finishes, back navigation, and recovery from a
 * gone renderer. They also cover the "ui" namespace of the prompt bridge: title, toolbar, menu,
 * refresh, wakeup, close and an unknown method. setUp adds "page.test" to
 * PendingCallbacks.callbacks before building the activity, and tearDown clears it and StartState.
 */
package com.talvetra.mk.bussiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;

import com.garvolia.outbase.R;
import com.garvolia.outbase.StartState;

import mk.webview.PendingCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** The MK web screen shows a page with its title, refreshes, goes back and closes; a page's ui calls reach it. */
@RunWith(RobolectricTestRunner.class)
public class MKWebCommonActivityTest {
    /**
     * The host m.page.test lies under page.test, the entry setUp adds to
     * PendingCallbacks.callbacks.
     */
    private static final String URL = "https://m.page.test/start.html";
    private MKWebCommonActivity activity;
    private MKWebView view;
    private Toolbar toolbar;

    @Before
    public void setUp() {
        // The entry is added before the activity is built, and tearDown clears it so it does not
        // carry into other tests.
        PendingCallbacks.callbacks.add("page.test");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MKWebCommonActivity.class)
                .putExtra("url", URL).putExtra("title", "Start");
        activity = Robolectric.buildActivity(MKWebCommonActivity.class, intent).setup().get();
        view = activity.webView;
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
    }

    @After
    public void tearDown() {
        PendingCallbacks.callbacks.clear();
        StartState.reset();
    }

    /**
     * Wraps a call as {"namespace":"ui","method":...,"params":...}. The params text is inserted as
     * is, so it must already be valid JSON. Idling the main looper afterwards runs the UI work the
     * bridge posts before the caller asserts.
     */
    private void ui(String method, String params) {
        MKWebView.handlePromptMessage(view,
                "{\"namespace\":\"ui\",\"method\":\"" + method + "\",\"params\":" + params + "}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageOpensWithTitleRefreshesAndGoesBack() {
        ShadowWebView shadow = Shadows.shadowOf(view);
        assertEquals(URL, shadow.getLastLoadedUrl());
        // Until a page reports a title, the toolbar shows the "title" extra.
        assertEquals("Start", toolbar.getTitle().toString());

        WebChromeClient chrome = shadow.getWebChromeClient();
        chrome.onReceivedTitle(view, "Page title");
        assertEquals("Page title", toolbar.getTitle().toString());
        chrome.onProgressChanged(view, 60);
        assertEquals(60, activity.progress);
        // A one-element array lets the callback lambda record the flag; the flag is set only when
        // the dialog's positive button is clicked.
        boolean[] allowed = new boolean[1];
        chrome.onGeolocationPermissionsShowPrompt("https://m.page.test", (origin, allow, retain) -> allowed[0] = allow);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(allowed[0]);

        // refreshPage sets the refreshing flag, and only onPageFinished clears it again.
        activity.refreshPage();
        assertTrue(activity.refreshLayout.refreshing);
        shadow.getWebViewClient().onPageFinished(view, URL);
        assertFalse(activity.refreshLayout.refreshing);

        // With history, back goes back inside the WebView and keeps the screen. Without history,
        // back finishes the activity.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The render-gone recovery: the crashed renderer's view goes, the page comes back in a new one the screen uses. */
    @Test
    public void pageComesBackInANewViewWhenItsRendererIsGone() {
        // The renderer is reported as crashed (didCrash true) to the client's recovery path.
        Shadows.shadowOf(view).getWebViewClient().onRenderProcessGone(view, new RenderProcessGoneDetail() {
            public boolean didCrash() { return true; }
            public int rendererPriorityAtExit() { return 0; }
        });
        assertTrue(view.destroyed);
        // The replacement must be a different view that is already attached to a parent and has
        // loaded the same URL.
        assertTrue(activity.webView != view && activity.webView.getParent() != null);
        assertEquals(URL, Shadows.shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void pageUiCallsReachTheScreen() {
        ui("title", "{\"title\":\"From page\"}");
        assertEquals("From page", toolbar.getTitle().toString());

        // show 0 hides the toolbar with GONE, not INVISIBLE; show 1 brings it back.
        ui("toolbar", "{\"show\":0}");
        assertEquals(View.GONE, toolbar.getVisibility());
        ui("toolbar", "{\"show\":1}");
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // The menu item stays hidden until a page sends menu items.
        assertFalse(activity.menuItem.isVisible());
        ui("menu", "{\"items\":[\"Share\",\"Report\"],\"callback\":\"onPick\"}");
        assertTrue(activity.menuItem.isVisible());
        assertEquals(2, activity.menuItems.size());
        toolbar.getMenu().performIdentifierAction(R.id.mk_menu_web, 0);
        assertTrue(((PopupWindow) activity.menuPopup.popupWindow).isShowing());
        ((ListView) activity.menuPopup.listView).performItemClick(null, 1, 1);
        assertEquals("onPick(\"1\")", Shadows.shadowOf(view).getLastEvaluatedJavascript());
        assertFalse(((PopupWindow) activity.menuPopup.popupWindow).isShowing());
        // A menu given a url instead of items makes the menu item load that url in the same view.
        ui("menu", "{\"url\":\"https://m.page.test/menu.html\"}");
        toolbar.getMenu().performIdentifierAction(R.id.mk_menu_web, 0);
        assertEquals("https://m.page.test/menu.html", Shadows.shadowOf(view).getLastLoadedUrl());

        ui("refresh", "{}");
        assertTrue(activity.refreshLayout.refreshing);

        // awake_info holds "partner" in Base64. wakeup decodes it and logs code 1007 with the
        // decoded name, while the text that is not Base64 below logs code 1008.
        activity.getIntent().putExtra("awake_info", Base64.encodeToString("partner".getBytes(), Base64.NO_WRAP));
        ui("wakeup", "{}");
        assertEquals("1007 partner: play with activity successfully", ShadowLog.getLogsForTag("Wakeup").get(0).msg);
        activity.getIntent().putExtra("awake_info", "not base64!");
        ui("wakeup", "{}");
        assertEquals("1008 activity: B get incorrect message", ShadowLog.getLogsForTag("Wakeup").get(1).msg);

        ui("close", "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownUiMethodIsAnsweredAsMissingAndChangesNothing() {
        // An unknown ui method must answer through the page's callbackError function with a
        // BridgeNotFound payload and leave the title and the activity as they were.
        ui("nope", "{\"callbackError\":\"onErr\"}");
        String script = Shadows.shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script != null && script.startsWith("onErr(") && script.contains("BridgeNotFound"));
        assertFalse(activity.isFinishing());
        assertEquals("Start", toolbar.getTitle().toString());
    }
}
