package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets used by the offline package check. */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
