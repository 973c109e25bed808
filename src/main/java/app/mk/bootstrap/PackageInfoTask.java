/*
 * Looks up a package through PackageManager when called and maps the result to a one-character
 * state string.
 */
package app.mk.bootstrap;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

/** Kind 0: a package's state for the channel report: "1" enabled, "0" disabled, "-1" not installed. */
public final class PackageInfoTask implements Callable<String> {
    public final Context context;
    public final int kind;
    public final String packageName;

    public PackageInfoTask(Context context, int kind, String packageName) {
        this.context = context;
        this.kind = kind;
        this.packageName = packageName;
    }

    @Override
    public String call() {
        try {
            // Flag 0 asks for no extra metadata; only the application's enabled flag is read.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.enabled ? "1" : "0";
        } catch (PackageManager.NameNotFoundException e) {
            return "-1";
        }
    }
}
