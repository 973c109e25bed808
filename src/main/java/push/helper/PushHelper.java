package push.helper;

import com.tencent.mmkv.MMKV;

/** The app's key-value store set at the start: store id, its root folder and the store. */
public final class PushHelper {
    public static String cachedText;
    public static String cachedToken;
    public static MMKV kvStore;
}
