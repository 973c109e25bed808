package app.range;

// Stand-in for media3 (RTSP/DASH/Loader) internals that R8 merged into app.executor.DispatchTask (kind 21): not the vendor's code; only the members that file names.
public interface RangeTask {
    void execute();
}
