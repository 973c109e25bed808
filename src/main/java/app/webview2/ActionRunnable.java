/*
 * A Runnable whose action is fixed by the constructor that built it. The Configuration constructor
 * sets kind 0, which only touches the activity reference. The one-argument constructor sets kind
 * 1, which disables the activity's refresh layout when run.
 */
package app.webview2;

import android.content.res.Configuration;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ChatType activity;

    /**
     * The configuration argument is not stored; only the kind and the activity are kept.
     */
    public ActionRunnable(ChatType activity, Configuration configuration) {
        this.kind = 0;
        this.activity = activity;
    }

    public ActionRunnable(ChatType activity) {
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.getClass();
                return;
            default:
                this.activity.refreshLayout.setEnabled(false);
                return;
        }
    }
}
