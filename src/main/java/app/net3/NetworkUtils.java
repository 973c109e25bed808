package app.net3;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Base of the page types (page.PageTypeNative, PageTypeH5, PageTypeDefault: one instance each, told apart by identity),
 * and the statics that the device collectors and WebViewUtils share.
 */
public class NetworkUtils {
    /** Context of the device collectors. */
    public static Context context;
    /** Whether {@link #reflectMethod} has been looked up. */
    public static boolean libraryLoaded;
    /** ViewGroup.suppressLayout(boolean), looked up once by WebViewUtils. */
    public static Method reflectMethod;

    public final int type;

    public NetworkUtils(int type) {
        this.type = type;
    }

    /** Loads the hdata native library of com.talvetra.hdata.android.Coded; none ships here, so its calls go to stubs/jni. */
    public static void loadNativeLibrary() {
        try {
            System.loadLibrary("hdata");
        } catch (UnsatisfiedLinkError e) {
            // no native library: the stand-in serves the commands
        }
    }
}
