/*
 * Base for the bridge handlers that BridgeDispatcher selects by namespace and calls through
 * handle, either inline or from a posted BridgeTask. Lifecycle and result hooks do nothing by
 * default. The response helpers wrap a payload as data, status and message and hand it to
 * evaluateCallback, which forwards to the web view's invokeCallback only when a web view is
 * present.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.view.ContextThemeWrapper;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.AppContext2;
import app.view.ThemedContextWrapper;

public abstract class BridgeHandler {

    public static final int NO_FLAGS = 0;

    /**
     * May be null; getActivityContext and evaluateCallback check it before use.
     */
    public final MKWebView webView;

    public BridgeHandler(MKWebView webView) {
        this.webView = webView;
    }

    /**
     * Handles one call to a bridge method.
     *
     * @param s
     * @param mi
     * @param json
     * @return <p>
     * {@code true} the call was handled;
     * {@code false} the call was not handled and is reported as a missing bridge
     */
    public abstract boolean handle(String s, String mi, JSONObject json);

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * Unwraps the web view's context down to the activity or its base context.
     */
    public final Context getActivityContext() {

        Context context = null;
        // Returns null when there is no web view.
        if (webView == null) {
            return context;
        }

        context = webView.getContext();
        // Tested first because an Activity is itself a ContextThemeWrapper and would otherwise be
        // unwrapped to its base.
        if (context instanceof Activity) {
            return context;
        }

        if (context instanceof ContextThemeWrapper) {
            // Only one wrapper layer is removed; a base context that is itself a wrapper is
            // returned as is.
            return ((ContextThemeWrapper) context).getBaseContext();
        }

        if (context instanceof ThemedContextWrapper) {
            return ((ThemedContextWrapper) context).getBaseContext();
        }

        if (context instanceof MutableContextWrapper) {
            return ((MutableContextWrapper) context).getBaseContext();
        }

        return context;
    }

    public void onCreate() {
    }

    public boolean onActivityResult(int arqCode, int resultCode, Intent data) {
        return false;
    }

    public void onRequestPermissionsResult(int i, String[] strs, int[] ints) {

    }

    /**
     * Does nothing without a web view, so responses are dropped silently.
     */
    public final void evaluateCallback(String callBack, final String result) {
        if (webView != null) {
            webView.invokeCallback(callBack, result);
        }
    }

    /**
     * Argument order differs from key order: sendResponseMap("cb", "x", "ok", "0") sends data "x",
     * status "0", message "ok", all as strings.
     */
    public final void sendResponseMap(final String callBack, String data, String err, String rst) {

        String json = AppContext2.buildJsonObject(new String[]{"data", "status", "message"},
                new String[]{data, rst, err}).toString();

        evaluateCallback(callBack, json);
    }

    /**
     * Status goes out as a number here; if building the object throws, the error is logged and no
     * callback is sent.
     */
    public final void sendArrayResponse(final String callBack, JSONArray data, String err, int rst) {

        try {
            JSONObject json = new JSONObject();
            json.put("data", data);
            json.put("status", rst);
            json.put("message", err);
            evaluateCallback(callBack, json.toString());

        } catch (Exception ex) {
            MDLog.printErrStackTrace("i", ex);
        }
    }

    /**
     * Same envelope as sendArrayResponse with a JSON object as data; note the status-then-message
     * argument order.
     */
    public final void sendObjectResponse(final String callBack, int rst, String err, JSONObject data) {
        try {
            JSONObject json = new JSONObject();
            json.put("data", data);
            json.put("status", rst);
            json.put("message", err);
            evaluateCallback(callBack, json.toString());
        } catch (Exception ex) {
            MDLog.printErrStackTrace("i", ex);
        }
    }
}
