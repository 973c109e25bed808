package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Registers the app's Flutter plugins with an engine (the Flutter tool generates this class into
 * an app; the host calls registerWith when it creates an engine). One add line per plugin; a
 * plugin that fails to register is logged and the others still register.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        add(flutterEngine, new app.navigation.SdkGotoPlugin());
        add(flutterEngine, new app.message.codec.GlobalKvPlugin());
        add(flutterEngine, new app.bridge.HttpDnsPlugin());
        add(flutterEngine, new cosmos.login.SDKCosmosLoginPlugin());
        add(flutterEngine, new app.pellelix.PelleLixPlugin());
        add(flutterEngine, new app.plugin.MessengerPlugin());
        add(flutterEngine, new app.task.FirebaseCorePlugin());
        add(flutterEngine, new io.flutter.plugins.urllauncher.UrlLauncherPlugin());
        add(flutterEngine, new app.notify.NotifyPlugin());
        add(flutterEngine, new mk.webview.MkViewPlugin());
        add(flutterEngine, new app.rifle.RiflePlugin());
        add(flutterEngine, new app.sqlite.SqlitePlugin());
    }

    private static void add(FlutterEngine flutterEngine, FlutterPlugin plugin) {
        try {
            flutterEngine.getPlugins().add(plugin);
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin " + plugin.getClass().getName(), e);
        }
    }
}
