package app.playback;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** Work posted to a holder's handler. */
public class PostedRunnable implements Runnable {
    public final HandlerHolder holder;
    public final int kind;

    public PostedRunnable(HandlerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
