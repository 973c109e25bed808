/*
 * Wraps a crash-reporting core and lets callers turn data collection on, turn it off or clear the
 * override. The new value is stored in memory and in shared preferences. A completion source is
 * then resolved when collection becomes enabled, or replaced with an unresolved one when it
 * becomes disabled after having been resolved.
 */
package app.crash;

import android.content.SharedPreferences;

import completion.CompletionSource;

import components.ComponentContainer;

import core.CollectionSettings;
import core.CrashCore;

public final class CrashReporter {
   public final CrashCore core;

   public static CrashReporter getInstance() {
      // Looks the instance up in the default component container and throws when it is absent.
      CrashReporter reporter = (CrashReporter)ComponentContainer.getDefault().get(CrashReporter.class);
      if (reporter != null) {
         return reporter;
      } else {
         throw new NullPointerException("FirebaseCrashlytics component is not present.");
      }
   }

   public final void setDataCollectionEnabled(Boolean enabled) {
      CollectionSettings settings = this.core.settings;
      synchronized (settings) {
         settings.pending = false;
         settings.enabledOverride = enabled;
         // Both the override and the preference edit happen under the settings monitor, so two
         // concurrent calls cannot interleave their writes.
         SharedPreferences.Editor editor = settings.prefs.edit();
         // A null enabled removes the stored override.
         if (enabled != null) {
            editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
         } else {
            editor.remove("firebase_crashlytics_collection_enabled");
         }
         // apply writes asynchronously, and the in-memory override already holds the new value.
         editor.apply();
         synchronized (settings.lock) {
            // Example: enabling while unresolved completes the source once and sets resolved, so a
            // second enable changes nothing.
            if (settings.isEnabled()) {
               if (!settings.resolved) {
                  settings.completion.setResult(null);
                  settings.resolved = true;
               }
            } else if (settings.resolved) {
               // Collection was turned off: start over with a fresh, unresolved completion
               settings.completion = new CompletionSource();
               settings.resolved = false;
            }
         }
      }
   }

   public CrashReporter(CrashCore core) {
      this.core = core;
   }
}
