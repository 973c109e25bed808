// Stand-in for url_launcher's plugin class (url_launcher_android, not served): not the plugin's code; it only hands the
// engine and activity to the app's own UrlLauncherApi handler (app.launcher.BridgeHelper.setUp, app.web.WebViewMethodHandler).
package io.flutter.plugins.urllauncher;

import app.launcher.BridgeHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/** Sets up the five UrlLauncherApi channels with a BridgeHelper (s = application context, callback = activity). */
public final class UrlLauncherPlugin implements FlutterPlugin, ActivityAware {
    private BridgeHelper api;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        api = new BridgeHelper(null, binding.getApplicationContext(), null);
        BridgeHelper.setUp(binding.getBinaryMessenger(), api);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        BridgeHelper.setUp(binding.getBinaryMessenger(), null);
        api = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        api.callback = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        api.callback = null;
    }
}
