package com.talvetra.mk.bussiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import db.DbManager;
import mk.webview.PendingCallbacks;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** The MK web container as a page uses it: prompt() bridge calls, their answers, the chrome client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MKWebViewWrapperTest {
    private Activity activity;
    private MKWebViewWrapper wrapper;
    private MKWebView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PendingCallbacks.callbacks.add("page.test");
        wrapper = new MKWebViewWrapper(activity, null, 6);
        // Loads the start URL into the wrapper's MKWebView, which the tests then fetch.
        MKWebViewWrapper.setup(wrapper, activity, "https://page.test/index.html", false, null, null, 0);
        view = wrapper.getMkWebView();
    }

    @After
    public void tearDown() {
        PendingCallbacks.callbacks.clear();
    }

    /**
     * Bridge answers are posted to the main looper, so it is idled before the last evaluated
     * script is read. The result is null if no script ran.
     */
    private String lastScript() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(view).getLastEvaluatedJavascript();
    }

    /**
     * JsPromptResult has no public constructor. One is built by reflection around a dynamic proxy
     * for the hidden JsResult$ResultReceiver interface, whose methods all return null, so confirm
     * or cancel on the result does nothing.
     */
    private static JsPromptResult promptResult() throws Exception {
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object proxy = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, a) -> null);
        Constructor<JsPromptResult> c = JsPromptResult.class.getDeclaredConstructor(receiver);
        c.setAccessible(true);
        return c.newInstance(proxy);
    }

    @Test
    public void unknownNamespaceIsAnsweredBridgeNotFound() throws Exception {
        MKWebView.handlePromptMessage(view,
                "{\"namespace\":\"nope\",\"method\":\"x\",\"params\":{\"callbackError\":\"onErr\"}}");
        String script = lastScript();
        assertTrue(script, script.startsWith("onErr("));
        // 7 is the length of onErr(" (six characters plus the opening quote), and length - 2 drops
        // the closing quote and parenthesis. The answer therefore comes as a quoted string with
        // escaped quotes, which are unescaped before parsing.
        JSONObject answer = new JSONObject(script.substring(7, script.length() - 2).replace("\\\"", "\""));
        // The error code is compared as the string "1", not a number.
        assertEquals("1", answer.getString("ec"));
        assertEquals("BridgeNotFound", answer.getString("em"));
    }

    @Test
    public void promptFromARefusedPageIsNotDispatched() throws Exception {
        WebChromeClient chrome = Shadows.shadowOf(view).getWebChromeClient();
        String call = "{\"namespace\":\"nope\",\"method\":\"x\",\"params\":{\"callbackError\":\"onErr\"}}";
        // onJsPrompt returns true for both origins, so the prompt is consumed either way. Only the
        // listed origin leads to an evaluated answer.
        assertTrue(chrome.onJsPrompt(view, "https://evil.test/", call, "", promptResult()));
        assertNull(lastScript());
        assertTrue(chrome.onJsPrompt(view, "https://page.test/index.html", call, "", promptResult()));
        assertTrue(lastScript().startsWith("onErr("));
    }

    @Test
    public void consoleErrorsGoToTheLogDatabase() throws Exception {
        WebChromeClient chrome = Shadows.shadowOf(view).getWebChromeClient();
        // A plain console error is stored under "ERR_2.3". One starting with "[CL]" goes under
        // "ERR_3.1" with that prefix removed.
        chrome.onConsoleMessage(new ConsoleMessage("boom", "https://page.test/index.html", 3, ConsoleMessage.MessageLevel.ERROR));
        chrome.onConsoleMessage(new ConsoleMessage("[CL]tagged", "https://page.test/index.html", 4, ConsoleMessage.MessageLevel.ERROR));
        // The writes land after onConsoleMessage returns, so this polls "ERR_3.1" up to 50 times
        // at 20 ms, about one second, before reading.
        for (int i = 0; i < 50 && DbManager.instance.messages("ERR_3.1").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("boom", DbManager.instance.messages("ERR_2.3").get(0));
        assertEquals("tagged", DbManager.instance.messages("ERR_3.1").get(0));
    }
}
