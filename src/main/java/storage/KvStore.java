package storage;

import android.content.SharedPreferences;
import app.download.AppContext2;

/** Key-value settings of the MK web container, kept in the app's shared preferences. */
public final class KvStore {
    private static SharedPreferences prefs() {
        return AppContext2.application.getSharedPreferences("mk_kv", 0);
    }

    public static void save(String value, String key) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
