/*
 * On attach it registers one message channel per name in METHODS, named PREFIX plus that name; on
 * detach it removes the handlers of the same names.
 */
package app.rifle

import app.radar2.RadarHub
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The crash plugin: serves the sdk_rifle pigeon channels with [RifleMethodHandler] over the
 * primary [RadarHub], one channel per handler kind.
 */
class RiflePlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The list index becomes the handler's kind, setDebug 0 through report 4, so reordering
        // METHODS changes what each channel does.
        METHODS.forEachIndexed { kind, method ->
            BasicMessageChannel<Any?>(binding.binaryMessenger, PREFIX + method, StandardMessageCodec.INSTANCE)
                .setMessageHandler(RifleMethodHandler(RadarHub.PRIMARY, kind))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        METHODS.forEach {
            // Setting null for the same channel name removes the handler registered at attach.
            BasicMessageChannel<Any?>(binding.binaryMessenger, PREFIX + it, StandardMessageCodec.INSTANCE)
                .setMessageHandler(null)
        }
    }

    companion object {
        const val PREFIX = "dev.flutter.pigeon.sdk_rifle.SDKRifleApi."
        val METHODS = listOf("setDebug", "setCustomData", "setUserId", "appendPageRecord", "report")
    }
}
