package app.hprof;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Where heap dumps are kept (the Matrix cache's "hprofs" folder), made when first asked for. */
public final class HprofFileManager {
    public static final Lazy hprofDir = LazyKt.lazy(new LazyHprofValue(1));

    private HprofFileManager() {
    }
}
