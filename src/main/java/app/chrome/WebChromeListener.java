package app.chrome;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

/**
 * Listener of an MKWebView's chrome events (its chromeListeners): each callback does nothing by
 * default; the boolean ones return false, leaving the event to the chrome client.
 */
public abstract class WebChromeListener {
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return false;
    }

    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        return false;
    }

    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        return false;
    }

    public void onProgressChanged(WebView webView, int progress) {
    }

    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
    }

    public void onReceivedTitle(WebView webView, String title) {
    }
}
