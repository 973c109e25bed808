/*
 * Holds one shared executor that runs queued tasks one at a time; its single thread ends after
 * sixty idle seconds.
 */
package app.dispatch;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());
}
