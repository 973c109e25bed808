package app.installations;

import android.content.Context;

// Stand-in for Firebase Installations internals (not served) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** Where an app's installation record is kept: the context and the app's key. */
public class InstallationStore {
    public Context context;
    public String key = "";

    public void ensureValid() {
        if (context == null) {
            throw new IllegalStateException("no context");
        }
    }

    public String getKey() {
        return key;
    }
}
