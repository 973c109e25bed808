// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** How the host activity attaches an engine's plugins to itself and hands them its callbacks. */
public interface ActivityControlSurface {
    void attachToActivity(Activity activity);

    void detachFromActivityForConfigChanges();

    void detachFromActivity();

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
