package app.context;

import android.content.Context;

/** The application context that request errors read their texts from. */
public final class AppHolder {
    public static Context context;

    private AppHolder() {
    }
}
