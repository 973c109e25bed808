package app.device;

import android.content.Context;

/**
 * The app's own device-SDK globals (not Glide): the context and the random session uuid that
 * app.device.DeviceIdManager.generateUid sets and the device/HTTP helpers read.
 */
public final class DeviceGlobals {
    /** Context of the device SDK. */
    public static Context g;
    /** Random uuid of this run, sent with each device request. */
    public static String h;

    private DeviceGlobals() {
    }
}
