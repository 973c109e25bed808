/*
 * Connects the messenger interface to a Flutter engine. Attaching installs a PluginApi, built from
 * the engine's application context, as the handler on the engine's binary messenger. Detaching
 * installs null on that same messenger.
 */
package app.plugin

import android.app.Application
import app.api.PluginApi
import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * 消息插件，在Flutter引擎上注册消息接口
 */
class MessengerPlugin : FlutterPlugin {

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        MessengerApi.setUp(
            flutterPluginBinding.binaryMessenger,
            PluginApi(flutterPluginBinding.applicationContext as Application)
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        MessengerApi.setUp(binding.binaryMessenger, null)
    }
}
