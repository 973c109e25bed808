// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An engine's platform views. The Dart side creates and disposes them with method calls on
 * "flutter/platform_views" (standard method codec):
 * "create" {id: int, viewType: String, params: byte[] encoded with the factory's codec (optional)}
 * and "dispose" (id, or {id: int}). Views are made with the attached activity when there is one,
 * else with the application context; they are not laid out on any screen.
 */
public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private final PlatformViewRegistry registry = (viewTypeId, factory) -> {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    };
    private Context context;
    private Activity activity;
    private MethodChannel channel;

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    public PlatformView getPlatformViewById(int viewId) {
        return views.get(viewId);
    }

    public void attach(Context context, DartExecutor dartExecutor) {
        this.context = context;
        channel = new MethodChannel(dartExecutor, "flutter/platform_views", StandardMethodCodec.INSTANCE);
        channel.setMethodCallHandler(this::onMethodCall);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }

    public void detachFromActivity() {
        activity = null;
    }

    /** Disposes every view and stops answering the Dart side. */
    public void detach() {
        for (PlatformView view : new ArrayList<>(views.values())) {
            view.dispose();
        }
        views.clear();
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "create": {
                Integer id = call.argument("id");
                String viewType = call.argument("viewType");
                PlatformViewFactory factory = factories.get(viewType);
                if (id == null || factory == null) {
                    result.error("error", "Trying to create a platform view of unregistered type: " + viewType, null);
                    return;
                }
                if (views.containsKey(id)) {
                    result.error("error", "Trying to create an already created platform view, view id: " + id, null);
                    return;
                }
                Object args = null;
                byte[] params = call.argument("params");
                if (params != null && factory.getCreateArgsCodec() != null) {
                    args = factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params));
                }
                views.put(id, factory.create(activity != null ? activity : context, id, args));
                result.success(null);
                return;
            }
            case "dispose": {
                Object arguments = call.arguments;
                Object id = arguments instanceof Map ? ((Map<?, ?>) arguments).get("id") : arguments;
                PlatformView view = views.remove(id);
                if (view == null) {
                    result.error("error", "Disposing unknown platform view with id: " + id, null);
                    return;
                }
                view.dispose();
                result.success(null);
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
