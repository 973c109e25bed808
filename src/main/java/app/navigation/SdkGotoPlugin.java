/*
 * Flutter plugin that connects the sdk_goto host API to the engine's messenger on attach and
 * disconnects it on detach by passing null. The activity callbacks only log or check their
 * argument, so the plugin keeps no reference to the activity. listeners starts empty and no method
 * in this class reads or changes it.
 */
package app.navigation;

import android.util.Log;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public final class SdkGotoPlugin implements FlutterPlugin, ActivityAware, HostApiProvider {
    public final ArrayList listeners = new ArrayList();

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Log.d("SdkGotoPlugin", "SdkGotoPlugin attached to activity");
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // Routes all four goto channels to this plugin; until this runs, messages on those
        // channels have no handler on this messenger.
        SdkGotoHostApi.setUp(HostApiProvider.hostApi, binaryMessenger, this);
        Log.d("SdkGotoPlugin", "SdkGotoPlugin attached to engine");
    }

    @Override
    public final void onDetachedFromActivity() {
        Log.d("SdkGotoPlugin", "SdkGotoPlugin detached from activity");
    }

    /**
     * Does nothing, so a configuration-change detach, unlike a full detach, leaves the handlers in
     * place and writes no log.
     */
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // Calling setUp with null clears all four handlers, so after detach no goto message
        // reaches this plugin.
        SdkGotoHostApi.setUp(HostApiProvider.hostApi, binaryMessenger, null);
        Log.d("SdkGotoPlugin", "SdkGotoPlugin detached from engine");
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Only checks the binding; nothing is registered again because the channel handlers follow
        // the engine, not the activity.
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
