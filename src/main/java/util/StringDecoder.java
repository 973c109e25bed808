package util;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

/** Gives the callers' byte arrays back as UTF-8 text: no key and no transform. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Runs task on handler's thread: at once when the caller is already there, else posted to it. */
    public static void runOn(Handler handler, Runnable task) {
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
