/*
 * Holder of report fields that may be set from any thread: scalar fields are volatile, while the
 * key/value map is guarded by this object's lock and read out as a copy that callers can iterate
 * without locking.
 */
package com.mm.rifle;

import java.util.LinkedHashMap;
import java.util.Map;

/** What every report carries: device id, user id, process start time and the app's own key/values. */
public final class CommonInfo {
    /**
     * Until set, reports carry an empty device id, the user id "unknown" and a start time of 0.
     */
    private volatile String deviceId = "";
    private volatile String userId = "unknown";
    private volatile long startTimeMillis;
    private final Map<String, Object> userKeyValues = new LinkedHashMap<>();

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    /** A null value removes the key. */
    public void putUserKeyValue(String key, String value) {
        putValue(key, value);
    }

    public void putUserKeyValue(String key, Number value) {
        putValue(key, value);
    }

    /**
     * Both overloads land here, so strings and numbers share one map; putting an existing key
     * again keeps its first position in iteration order.
     */
    private synchronized void putValue(String key, Object value) {
        if (value == null) {
            userKeyValues.remove(key);
        } else {
            userKeyValues.put(key, value);
        }
    }

    public synchronized Map<String, Object> getUserKeyValues() {
        // A snapshot copy, so later puts do not change a map already handed out.
        return new LinkedHashMap<>(userKeyValues);
    }
}
