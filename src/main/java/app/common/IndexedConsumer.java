package app.common;

import app.webview.bridge.TaggedHolder;
import app.webview2.ClosableActivity;

import io.reactivex.functions.Consumer;

/**
 * An Rx callback chosen by kind. 11: the MK web screen's "native" load timer (app.webview2.DelayedAction) ran out
 * for the page that finished: the delay task is done and the page counts as loaded.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public IndexedConsumer(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object tick) {
        if (kind == 11) {
            ClosableActivity activity = (ClosableActivity) ((TaggedHolder) target).target;
            activity.delayTask = null;
            activity.onPageLoaded((String) extra);
        }
    }
}
