/*
 * Registers a Flutter method channel named sqlite3_flutter_libs on attach, routing its calls to a
 * SubtitleMediaHelper. On detach it unhooks the channel and drops it.
 */
package app.sqlite;

import app.boot.SubtitleMediaHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

public class SqlitePlugin implements FlutterPlugin {

    public MethodChannel channel;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sqlite3_flutter_libs");
        channel.setMethodCallHandler(new SubtitleMediaHelper(1));
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The null check turns a detach without a prior attach, or a repeated detach, into a
        // no-op.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

}
