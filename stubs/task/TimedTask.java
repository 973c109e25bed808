// Stand-in for an HTTP client's idle-connection pool internals that R8 merged into app.executor.DispatchTask (kind 20): not the vendor's code; only the members that file names.
package task;

/** One pool entry: since when it is idle (System.nanoTime), whether it is in use, and what is released when it is evicted. */
public class TimedTask {
    public long timestamp;
    public boolean busy;
    public Object payload;
}
