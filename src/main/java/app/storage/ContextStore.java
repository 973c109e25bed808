package app.storage;

import android.content.Context;

/** A store bound to one context. */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
