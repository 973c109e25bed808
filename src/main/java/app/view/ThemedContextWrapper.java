package app.view;

import android.content.Context;
import android.content.ContextWrapper;

/** A context that wraps a page's host context (bridge handlers unwrap it to reach the host). */
public class ThemedContextWrapper extends ContextWrapper {
    public ThemedContextWrapper(Context base) {
        super(base);
    }
}
