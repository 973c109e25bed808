package util;

import android.content.Context;

/** The auto-tracker's stores: with a context its preferences; kind 8 the channel name (value, null when unset). */
public final class PreferenceStore {
    public static PreferenceStore instance;
    public static PreferenceStore channelInstance;

    public Object value;

    public PreferenceStore(Context context) {
        value = context.getApplicationContext().getSharedPreferences("auto_tracker_store", Context.MODE_PRIVATE);
    }

    public PreferenceStore(int kind, boolean flag) {
    }
}
