/*
 * Receives the string result of a JavaScript evaluation, logs it, and tells a BoolCallback whether
 * that result differed from "1".
 */
package app.download;

import android.webkit.ValueCallback;

import app.callback.BoolCallback;
import app.text.StringUtils;

import com.galravan.mdlog.MDLog;

public final class BoostResultCallback implements ValueCallback {
    
    public final BoolCallback callback;
    
    public BoostResultCallback(BoolCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        MDLog.d("MKBoostUtils", "lehua:boost:evaluateJavascript: result=" + result);
        try {
            // Passes true for any result other than "1", null included, so "1" is the only value
            // that yields false; an exception thrown by the callback is logged and not rethrown.
            this.callback.invoke(!StringUtils.isEqual("1", result));
        } catch (Exception e) {
            MDLog.printErrStackTrace("MKBoostUtils", (Throwable) e);
        }
        
    }
}
