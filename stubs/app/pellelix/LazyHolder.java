package app.pellelix;

import app.config.FeatureConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

// Stand-in for library internals that R8 merged into app.fep.Alignment (getConfig): not the vendor's code; only the members that file names.
public final class LazyHolder {
    public static final Lazy config = LazyKt.lazy(FeatureConfig::new);

    private LazyHolder() {
    }
}
