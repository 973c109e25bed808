package app.platform;

/** Cached device values read from preferences. */
public final class DeviceInfoHelper {
    public static String cachedValue;
    public static String cachedFallback;
    public static String prefsName = "device_info";
    public static String prefsKey = "network_operator";
    /** The device SDK's id once MDevice.init has it; the executor its background work runs on. */
    public static String cachedId;
    public static final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
}
