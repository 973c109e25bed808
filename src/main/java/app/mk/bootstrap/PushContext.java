package app.mk.bootstrap;

import android.content.Context;

/** The push SDK's application context; null until the push side sets it. */
public final class PushContext {
    public static volatile Context appContext;

    private PushContext() {
    }
}
