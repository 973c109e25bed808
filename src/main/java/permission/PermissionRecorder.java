package permission;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Records permission answers; instance is its lazy singleton. */
public final class PermissionRecorder {
    public static final Object instance = LazyKt.lazy((Function0) PermissionRecorder::new);
}
