package app.thread;

import android.os.Handler;
import android.os.Looper;

/** Posts bridge work to the main thread. */
public final class StringDecoder {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private StringDecoder() {
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }
}
