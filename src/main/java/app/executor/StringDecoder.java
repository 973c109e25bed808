package app.executor;

import java.nio.charset.StandardCharsets;

/** Gives the callers' byte arrays back as UTF-8 text: no key and no transform. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
