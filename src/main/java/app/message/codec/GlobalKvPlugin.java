/*
 * Ties the global KV channels to the Flutter engine lifecycle. On attach it creates a fresh
 * AtTypeRegistry and lets GlobalKvChannels.setUp register the four channel handlers around it. On
 * detach it calls setUp with null to clear them and then drops the registry.
 */
package app.message.codec;

import globalkv.AtTypeRegistry;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.BinaryMessenger;

public final class GlobalKvPlugin implements FlutterPlugin {
    /**
     * Non-null only between attach and detach.
     */
    public AtTypeRegistry handler;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        // A new registry for each attach, so handlers from an earlier engine are not reused.
        this.handler = new AtTypeRegistry();
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        GlobalKvChannels.setUp(GlobalKvHolder.Companion, binaryMessenger, this.handler);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // Passing null clears the channel handlers before the registry is dropped below.
        GlobalKvChannels.setUp(GlobalKvHolder.Companion, binaryMessenger, null);
        this.handler = null;
    }
}
