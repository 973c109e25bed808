package zb;

// Stand-in for Flutter engine platform-channel internals that R8 merged into app.platform2.PlatformHandler: not the engine's code; only the members that file names.
/** An event channel's sink: c sends one event. */
public interface i_2 {
    void c(Object event);
}
