package providers;

import kotlin.Lazy;
import kotlin.LazyKt;

import source.Source;

/** The data layer's shared parts: the source that reads server answers. */
public final class Container {
    public final Lazy sourceProvider = LazyKt.lazy(Source::new);
}
