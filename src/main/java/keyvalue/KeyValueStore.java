package keyvalue;

import com.tencent.mmkv.MMKV;

/** The app's key-value store: an MMKV file (null until MMKV is initialized). */
public class KeyValueStore {
    public Object mmkv;

    /** Writes the value under the key by its type; false when the type is not one MMKV holds. */
    public boolean put(Object value, String key) {
        MMKV kv = (MMKV) mmkv;
        if (value instanceof Boolean) {
            return kv.encode(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return kv.encode(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            return kv.encode(key, (Long) value);
        } else if (value instanceof Float) {
            return kv.encode(key, (Float) value);
        } else if (value instanceof Double) {
            return kv.encode(key, (Double) value);
        } else if (value instanceof String) {
            return kv.encode(key, (String) value);
        } else if (value instanceof byte[]) {
            return kv.encode(key, (byte[]) value);
        } else if (value == null) {
            kv.removeValueForKey(key);
            return true;
        }
        return false;
    }
}
