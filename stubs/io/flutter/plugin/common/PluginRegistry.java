// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.plugin.common;

/** Only the listener types that this app's plugins implement. */
public interface PluginRegistry {
    interface RequestPermissionsResultListener {
        /** True when the listener handled this request code. */
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
