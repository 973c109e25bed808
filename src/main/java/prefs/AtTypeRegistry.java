/*
 * Opens the private "auto_tracker" preferences lazily, once per process, and writes strings to
 * them synchronously through one shared editor.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The auto-tracker's preferences: leave ("app_end_info") and terminal ("app_terminal_info") events parked until the next start. */
public final class AtTypeRegistry {
    private static AtTypeRegistry instance;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static synchronized AtTypeRegistry from(Context context) {
        if (instance == null) {
            // Using the application context keeps the stored preferences from holding on to an
            // activity.
            prefs = context.getApplicationContext().getSharedPreferences("auto_tracker", Context.MODE_PRIVATE);
            editor = prefs.edit();
            instance = new AtTypeRegistry();
        }
        return instance;
    }

    public static AtTypeRegistry getInstance(Context context) {
        return from(context);
    }

    /**
     * from or getInstance must have run first, because editor stays null until then; commit writes
     * to disk before it returns.
     */
    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
