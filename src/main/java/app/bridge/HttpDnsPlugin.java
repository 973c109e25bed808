/*
 * Connects the Flutter engine to an HttpDnsApiImpl. Attaching builds the implementation from the
 * application context and messenger, stores this plugin in the static instance, hands any queued
 * TaskConfig to the implementation as its secondaryTask, and registers it through
 * HttpDnsApi.setUp. Detaching drops the implementation and registers null on the same messenger.
 * The config has to be handed over after the implementation is created, because it is stored on
 * that object.
 */
package app.bridge;

import android.content.Context;

import app.httpdns.HttpDnsApiImpl;

import tasks.TaskConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import io.flutter.plugin.common.BinaryMessenger;

public final class HttpDnsPlugin implements FlutterPlugin {
    public HttpDnsApiImpl api;
    /**
     * Per-plugin slot for a config that could not be given to an implementation; it is applied and
     * cleared on the next attach.
     */
    public TaskConfig pendingBridge;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {

        Context context = flutterPluginBinding.getApplicationContext();
        BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();

        this.api = new HttpDnsApiImpl(context, messenger);
        instance = this;
        // A config left in the static pendingBinding before attach is consumed here and then
        // cleared, so it is applied only once.
        TaskConfig pendingConfig = pendingBinding;
        if (pendingConfig != null) {

            HttpDnsApiImpl current = this.api;
            if (current != null) {
                current.secondaryTask = pendingConfig;
            } else {
                pendingBridge = pendingConfig;
            }
            pendingBinding = null;
        }


        TaskConfig bridge = this.pendingBridge;
        if (bridge != null) {
            HttpDnsApiImpl current = this.api;
            if (current != null) {
                current.secondaryTask = bridge;
            }
            pendingBridge = null;
        }

        HttpDnsApi.setUp(HttpDnsApiHost.Companion, messenger, this.api);
    }


    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {

        this.api = null;

        HttpDnsApi defaultApi = HttpDnsApiHost.Companion;
        BinaryMessenger messenger = binding.getBinaryMessenger();
        HttpDnsApi.setUp(defaultApi, messenger, null);
    }

    public static HttpDnsPlugin instance;
    public static TaskConfig pendingBinding;

}
