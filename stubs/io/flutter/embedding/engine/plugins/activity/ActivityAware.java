// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine.plugins.activity;

/** A FlutterPlugin that also wants to know the activity its engine is shown in. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
