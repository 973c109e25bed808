package app.util;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The shared ThreadProvider, made on first use. */
public final class ThreadProviders {
    public static final Lazy<ThreadProvider> provider = LazyKt.lazy(ThreadProvider::new);

    private ThreadProviders() {
    }
}
