package yb;

// Stand-in for Flutter engine platform-channel internals that R8 merged into app.platform2.PlatformHandler: not the engine's code; only the members that file names.
/** The system UI overlays, with their encoded names. */
public enum d_2 {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String a;

    d_2(String encodedName) {
        this.a = encodedName;
    }
}
