package app.executor;

import java.nio.charset.StandardCharsets;

/** Gives the callers' byte arrays back as UTF-8 text: no key and no transform. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Last try to load a native library from the app's files; none ships here, so the calls go to stubs/jni. */
    public static boolean loadFallback(android.content.Context context, String library) {
        if (context == null) {
            return false;
        }
        try {
            System.load(new java.io.File(context.getFilesDir(), "lib" + library + ".so").getAbsolutePath());
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    /** Pigeon error reply: the Throwable as [toString, class name, cause and stack trace]. */
    public static java.util.List<Object> describeError(Throwable exception) {
        return app.util3.CompatUtils.describeThrowable(exception);
    }

    /** The same error reply as a list that callers may add to. */
    public static java.util.ArrayList wrapError(Throwable exception) {
        return new java.util.ArrayList(describeError(exception));
    }
}
