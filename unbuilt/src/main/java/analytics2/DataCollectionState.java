/*
 * Tracks whether Firebase data collection is enabled for one app name. The starting value comes
 * from a stored preference if present, otherwise from manifest meta-data, otherwise true;
 * setDataCollectionEnabled persists each value and notifies the publisher only when it changes.
 */
package analytics2;

import a5.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionState {
    public final Context appContext;
    public boolean dataCollectionEnabled;
    public final SharedPreferences prefs;
    public final b publisher;

    public DataCollectionState(Context context, String firebaseAppName, b publisher) {
        // Preferences live in device-protected storage, so they can be read before the user
        // unlocks the device.
        Context storageContext = context.createDeviceProtectedStorageContext();
        this.appContext = storageContext;
        this.prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + firebaseAppName, 0);
        this.publisher = publisher;
        this.dataCollectionEnabled = this.prefs.contains("firebase_data_collection_default_enabled") ? this.prefs.getBoolean("firebase_data_collection_default_enabled", true) : isManifestDefaultEnabled();
    }

    public final boolean isManifestDefaultEnabled() {
        Context context = this.appContext;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is GET_META_DATA, needed for metaData to be filled; a missing package
                // or key falls through to the default of true.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }

    public final synchronized void setDataCollectionEnabled(boolean enabled) {
        // The preference is written even when the value is unchanged, so an explicit choice
        // overrides the manifest default from the next start on.
        this.prefs.edit().putBoolean("firebase_data_collection_default_enabled", enabled).apply();
        if (this.dataCollectionEnabled != enabled) {
            this.dataCollectionEnabled = enabled;
            this.publisher.a(new a5.a_2(new A4.b(0)));
        }
    }
}
