package providers;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the data layer's container. */
public final class ProviderHolder {
    public static final Lazy instance = LazyKt.lazy(Container::new);
}
