package worker;

// Stand-in for library internals that R8 merged into app.executor.DispatchTask (kind 4, which nothing constructs): not the vendor's code; only the members that file names.
/** Work that is written out when flushed. */
public interface Worker {
    void flush();
}
