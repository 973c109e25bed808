package app.platform;

/** Cached device values read from preferences. */
public final class DeviceInfoHelper {
    public static String cachedValue;
    public static String cachedFallback;
    public static String prefsName = "device_info";
    public static String prefsKey = "network_operator";
}
