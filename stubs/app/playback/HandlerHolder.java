package app.playback;

import android.os.Handler;

// Stand-in for media3 extractor internals (MPEG-PS seeking) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public class HandlerHolder {
    public Handler handler;
}
