package util;

import java.nio.charset.StandardCharsets;

/** Gives the callers' byte arrays back as UTF-8 text: no key and no transform. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Runs the task on the handler's thread: at once when already there, else posted. */
    public static void runOn(android.os.Handler handler, Runnable task) {
        if (android.os.Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
