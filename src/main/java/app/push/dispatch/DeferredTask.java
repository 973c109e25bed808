package app.push.dispatch;

import app.bridge2.BridgeDispatcher;

import org.json.JSONObject;

/** Work posted to a view's thread. Kind 11: a discarded bridge call is answered as not found;
 * kind 24: a web page's title goes to its screen (TaggedHolder.onReceivedTitle). */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((BridgeDispatcher) target).sendBridgeError((JSONObject) arg);
        } else if (kind == 24) {
            ((android.app.Activity) target).setTitle((String) arg);
        }
    }
}
