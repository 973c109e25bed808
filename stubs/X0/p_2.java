package X0;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** Receives the tracks and the seek map an extractor finds. */
public interface p_2 {
    void l(A_2 seekMap);

    G_2 x(int id, int type);

    void r();
}
