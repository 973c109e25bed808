package providers;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the scheduler kind of the data layer. */
public final class LazyValues {
    public static final Lazy instance = LazyKt.lazy(ChatType::new);
}
