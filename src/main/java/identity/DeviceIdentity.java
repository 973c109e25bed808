/*
 * Returns a UUID, using cachedUuid when it is set and otherwise reading the "uuid" entry of the
 * "ssconfig" shared preferences through the application context in NetworkUtils.
 */
package identity;

import android.content.SharedPreferences;

import app.net4.NetworkUtils;

public final class DeviceIdentity {
    public String deviceId;
    public String cachedUuid;

    public String getUuid() {
        String cached = this.cachedUuid;
        if (cached != null) {
            return cached;
        }

        android.content.Context context = NetworkUtils.application;
        SharedPreferences prefs = context.getSharedPreferences("ssconfig", 0);
        String storedUuid = prefs.getString("uuid", "error");

        // "error" is the default used when the key is absent, so a missing entry yields null. The
        // stored value is not saved into cachedUuid, so each call reads the preferences again.
        if (storedUuid.equals("error")) {
            return null;
        }
        return storedUuid;
    }
}
