package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers each plugin of this app with a new engine (Flutter's generated file, written for this app). */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new cosmos.login.SDKCosmosLoginPlugin());
    }
}
