package X0;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** Searches a stream for a timestamp. */
public interface i_2 {
    h_2 d(k_2 input, long targetTimestamp);

    void f();
}
