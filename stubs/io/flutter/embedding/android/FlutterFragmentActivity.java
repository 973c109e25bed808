// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister;

/**
 * A FragmentActivity that hosts a Flutter screen. On create it takes the engine from
 * provideFlutterEngine(context), else makes its own; attaches the engine's plugins to itself;
 * calls configureFlutterEngine(engine), which registers the app's plugins through
 * io.flutter.plugins.GeneratedPluginRegistrant on an engine of its own; then starts Dart at the
 * initial route if the engine has not started it. No Flutter UI is drawn: the content is an empty
 * frame with id FRAGMENT_CONTAINER_ID. On destroy it detaches the plugins and destroys an engine
 * of its own.
 */
public class FlutterFragmentActivity extends FragmentActivity {
    public static final int FRAGMENT_CONTAINER_ID = 609893468;
    protected static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    private FlutterEngine flutterEngine;
    private boolean engineFromHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(FRAGMENT_CONTAINER_ID);
        setContentView(container);
        FlutterEngine engine = provideFlutterEngine(this);
        engineFromHost = engine != null;
        if (engine == null) {
            engine = new FlutterEngine(this, null, false);
        }
        flutterEngine = engine;
        if (shouldAttachEngineToActivity()) {
            engine.getActivityControlSurface().attachToActivity(this);
        }
        engine.getPlatformViewsController().attachToActivity(this);
        configureFlutterEngine(engine);
        DartExecutor executor = engine.getDartExecutor();
        if (!executor.isExecutingDart()) {
            String route = getInitialRoute();
            if (route == null) {
                route = getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_INITIAL_ROUTE);
            }
            executor.dartSide().setInitialRoute(route != null ? route : FlutterActivityLaunchConfigs.DEFAULT_INITIAL_ROUTE);
            executor.executeDartEntrypoint(new DartExecutor.DartEntrypoint(
                    DartExecutor.DartEntrypoint.createDefault().pathToBundle, getDartEntrypointFunctionName()));
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = flutterEngine;
        if (engine != null) {
            if (shouldAttachEngineToActivity()) {
                if (isChangingConfigurations()) {
                    engine.getActivityControlSurface().detachFromActivityForConfigChanges();
                } else {
                    engine.getActivityControlSurface().detachFromActivity();
                }
            }
            engine.getPlatformViewsController().detachFromActivity();
            cleanUpFlutterEngine(engine);
            if (!engineFromHost) {
                engine.destroy();
            }
            flutterEngine = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterEngine != null && shouldAttachEngineToActivity()) {
            flutterEngine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** An engine for this activity to use instead of making its own; null by default. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** Registers the app's plugins on an engine this activity made; a provided engine is left as it is. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        if (engineFromHost) {
            return;
        }
        GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine);
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    protected FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    /** The route Dart starts at; null means the intent's "route" extra, else "/". */
    protected String getInitialRoute() {
        return null;
    }

    public String getDartEntrypointFunctionName() {
        return FlutterActivityLaunchConfigs.DEFAULT_DART_ENTRYPOINT;
    }

    /** From the intent's "background_mode" extra; opaque by default. */
    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        String mode = getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE);
        return mode != null ? FlutterActivityLaunchConfigs.BackgroundMode.valueOf(mode) : FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }
}
