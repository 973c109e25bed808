package app.device;

import android.content.Context;

/**
 * The device SDK's globals: the context and the random session uuid that
 * app.device.DeviceIdManager.generateUid sets and the device/HTTP helpers read.
 */
public final class DeviceGlobals {
    /** Context of the device SDK. */
    public static Context context;
    /** Random uuid of this run, sent with each device request. */
    public static String uuid;

    private DeviceGlobals() {
    }
}
