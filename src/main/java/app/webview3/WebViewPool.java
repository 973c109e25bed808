/*
 * Hands out web views held by KeyboardManager. acquire detaches a view by key from that manager's
 * maps under its lock, then records the key in syncObjects under the view that had owned it.
 * awaitKey lets a thread block on an object stored in syncObjects. A single shared instance comes
 * from getInstance.
 */
package app.webview3;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class WebViewPool {

    public static volatile WebViewPool _instance;

    public final HashMap syncObjects;

    public WebViewPool(int variant) {
        switch (variant) {
            case 1:
                syncObjects = new HashMap();
                return;
            default:
                syncObjects = new HashMap();
                return;
        }
    }

    /**
     * Double-checked locking; the volatile field makes the built instance visible to threads that
     * skip the synchronized block.
     */
    public static WebViewPool getInstance() {
        if (_instance == null) {
            synchronized (WebViewPool.class) {
                if (_instance == null) _instance = new WebViewPool(0);
            }
        }
        return _instance;
    }

    public MKWebView acquire(String key) {
        boolean empty = TextUtils.isEmpty(key);
        MKWebView parent = null;
        if (!empty) {
            KeyboardManager manager = KeyboardManager.getInstance();
            MKWebView view;
            // All reads and edits of the manager's handlers, pendingKeyEvents and owner maps
            // happen under the manager's monitor. Only the first owner whose list contains the
            // view is detached from it.
            synchronized (manager) {
                view = (MKWebView) ((HashMap) manager.handlers).remove(key);
                if (view != null) {
                    ((HashMap) manager.pendingKeyEvents).remove(view);
                    // find the view that held the removed one
                    for (MKWebView candidate : (Set<MKWebView>) ((HashMap) manager.owner).keySet()) {
                        ArrayList children = (ArrayList) ((HashMap) manager.owner).get(candidate);
                        if (children != null && !children.isEmpty() && children.remove(view)) {
                            parent = candidate;
                            break;
                        }
                    }
                    manager.removeEmptyViews();
                }
            }
            if (parent != null && view != null) {
                ArrayList keys;
                // The key list for a parent is created on first use; syncObjects is updated after
                // the manager's lock is released.
                if ((keys = (ArrayList) syncObjects.get(parent)) == null) {
                    syncObjects.put(parent, keys = new ArrayList());
                }
                keys.add(key);
            }
            return view;
        }
        return null;
    }

    /**
     * Returns false for a null key or when no object is stored. Otherwise it waits on that
     * object's monitor until notified and returns true; an interrupt surfaces as
     * InterruptedException.
     */
    public boolean awaitKey(String key) throws InterruptedException {
        if (key == null) return false;
        Object sync = syncObjects.get(key);
        MDLog.d("SYNC-ObjectPool", "waitForKey: " + key + " sync obj: " + sync);
        if (sync == null) return false;
        synchronized (sync) {
            sync.wait();
            return true;
        }
    }

}
