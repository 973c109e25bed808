package zb;

// Stand-in for Flutter engine platform-channel internals that R8 merged into app.platform2.PlatformHandler: not the engine's code; only the members that file names.
/** An event channel's stream handler: h on listen, b on cancel. */
public interface j_2 {
    void h(Object arguments, i_2 sink);

    void b();
}
