package androidx.fragment.app;

import java.io.File;

/** The app's own static helpers (string building, file checks, enum names) that its callers import under this name. */
public final class D0_2 {
    private D0_2() {
    }

    /** Whether a file exists at the path. */
    public static boolean s(String path) {
        return path != null && new File(path).exists();
    }
}
