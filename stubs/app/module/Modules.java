// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package app.module;

import android.app.Application;

/** The SDK's module loader: remembers the application its modules run in. */
public final class Modules {
    public static Application application;

    private Modules() {
    }

    public static void init(Application app) {
        application = app;
    }
}
