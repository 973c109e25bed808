// Stand-in for an HTTP client's idle-connection pool internals that R8 merged into app.executor.DispatchTask (kind 20): not the vendor's code; only the members that file names.
package release;

import java.io.Closeable;

public final class Releaser {
    private Releaser() {
    }

    /** Closes the evicted entry's payload when it can be closed; a failure to close is ignored. */
    public static void release(Object payload) {
        if (payload instanceof Closeable) {
            try {
                ((Closeable) payload).close();
            } catch (Exception ignored) {
            }
        }
    }
}
