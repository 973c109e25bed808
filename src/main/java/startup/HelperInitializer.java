/*
 * Reads the app's "CHANNEL" manifest meta-data lazily, as a Kotlin Function0, through the
 * context's PackageManager.
 */
package startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

/** Lazy start values; kind 2: the app's channel id (the "CHANNEL" meta-data, "" when absent). */
public final class HelperInitializer implements Function0 {
    public final int kind;
    public final Context context;

    public HelperInitializer(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Values that are not strings are turned to text, so a numeric meta-data value of 123
            // returns "123". metaData is null when the app declares no meta-data.
            Object channel = info.metaData != null ? info.metaData.get("CHANNEL") : null;
            return channel != null ? String.valueOf(channel) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
