package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.platform.AppGlobals;

/** Short toasts from any thread; none before the app context is known. */
public final class Toaster {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void show(String text) {
        if (AppGlobals.appContext == null || text == null || text.isEmpty()) {
            return;
        }
        main.post(() -> Toast.makeText(AppGlobals.appContext, text, Toast.LENGTH_SHORT).show());
    }
}
