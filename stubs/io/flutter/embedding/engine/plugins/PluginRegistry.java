// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine.plugins;

import java.util.Set;

/** The plugins of one engine, one per plugin class. */
public interface PluginRegistry {
    /** Attaches the plugin to the engine (and to the activity, if one is attached). */
    void add(FlutterPlugin plugin);

    void add(Set<FlutterPlugin> plugins);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);

    void remove(Class<? extends FlutterPlugin> pluginClass);

    void removeAll();
}
