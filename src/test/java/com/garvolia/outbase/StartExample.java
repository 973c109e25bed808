/*
 * Runs the start as a printed walk-through rather than with assertions. Robolectric creates
 * `MainApplication` and the test reports the store, the tracker and the queued events. It launches
 * the launcher screen and lists which app_boot handlers exist and what the app has sent so far. It
 * then pushes a native and a Flutter route through `push` and sends sync, restore, dispatchEvent
 * and destroy for the launcher's container, printing each reply. Because `push` clears the Dart
 * side's received log, each block of printed messages belongs to one push.
 */
package com.garvolia.outbase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.service.AppHolder;
import app.service.BaseRequest;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import push.helper.PushHelper;

/**
 * The README's start command: Robolectric creates MainApplication from the manifest and launches
 * the launcher activity; then this plays the Dart side on a few channels and prints what the app
 * does and sends back. Run it with: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void start() {
        // By the time the test runs, the application has already started, so its side effects can
        // be read straight away.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        System.out.println("MainApplication started: MMKV store '" + PushHelper.cachedText + "' in " + PushHelper.cachedToken
                + ", tracker started=" + ((AppHolder) AppHolder.instances.get(app)).started
                + ", events queued=" + BaseRequest.pendingEvents.size());

        // The package's launch intent resolves to `NormalFlutterActivity`, which is why the cast
        // on `get` holds.
        NormalFlutterActivity flutter = Robolectric.buildActivity(NormalFlutterActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        DartSide dart = StartState.dart();
        System.out.println(flutter.getClass().getSimpleName() + " running on the app's engine at route " + dart.getInitialRoute());
        // Prints whether each of these nine app_boot pigeon channels has a handler on the engine.
        for (String api : new String[]{"APPAPI.initAPP", "SDKMMSecurityAPI.initSdk", "NetApi.requestImToken", "KibanaLogAPI.doOnlineLog",
                "SportRecordNoticeApi.showRecordNotice", "SportRecordSettingApi.checkBatteryPermission", "OutbaseDnsAPI.setup",
                "MKConfigAPI.setup", "SplashRendered.flutterFirstFrameRendered"}) {
            System.out.println("  app_boot channel " + api + " registered=" + dart.hasAppHandler("dev.flutter.pigeon.app_boot." + api));
        }
        // Everything the app has sent to Dart since the start, not yet cleared.
        System.out.println("  app sent: " + dart.received());

        ShadowApplication shadowApp = shadowOf(app);
        // Type 2 opens the native screen, whose button is tapped inside `push`; type 1 opens a
        // Flutter container.
        push(dart, shadowApp, "/native_view", 2);
        push(dart, shadowApp, "/detail", 1);

        // The launcher's own container id, used for sync and destroy below.
        String id = flutter.uniqueId();
        Map<String, Object> sync = new HashMap<>();
        sync.put("uniqueId", id);
        sync.put("history", java.util.List.of(Map.of("name", "/")));
        // Order matters: destroy comes last because it finishes the launcher, and restore sends
        // null because it takes no message.
        for (Object[] call : new Object[][]{{"sync", sync}, {"restore", null},
                {"dispatchEvent", Map.of("name", "refresh", "args", Map.of())}, {"destroy", Map.of("uniqueId", id)}}) {
            Object reply = dart.sendMessage("fusion_channel/host/" + call[0], CODEC, call[1]);
            System.out.println("Dart -> fusion_channel/host/" + call[0] + " " + call[1] + ": reply " + reply);
        }
        // True after destroy has matched the launcher's id.
        System.out.println("  launcher screen finishing=" + flutter.isFinishing());
    }

    private static void push(DartSide dart, ShadowApplication app, String name, int type) {
        // Clears earlier messages so the printout below shows only what this push caused.
        dart.clearReceived();
        Map<String, Object> message = new HashMap<>();
        message.put("name", name);
        message.put("type", type);
        // The args map is copied into a mutable `HashMap` before it is encoded.
        message.put("args", new HashMap<>(Map.of("from", "dart")));
        Object reply = dart.sendMessage("fusion_channel/host/push", CODEC, message);
        Intent opened = app.getNextStartedActivity();
        System.out.println("Dart -> fusion_channel/host/push " + message + ": reply " + reply
                + ", opened " + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
        // A route that opens nothing ends here; there is no screen to build.
        if (opened == null) {
            return;
        }
        // Chooses the class to build from the pushed type: 2 means native, anything else Flutter.
        Class<? extends Activity> screen = type == 2 ? NormalNativeActivity.class : NormalFlutterActivity.class;
        Activity activity = Robolectric.buildActivity(screen, opened).setup().get();
        if (activity instanceof NormalNativeActivity) {
            System.out.println("  tapping the native screen's button");
            // The tap makes the native screen push "/home_page" to Flutter, which shows up in the
            // printout below.
            activity.findViewById(R.id.go_flutter_btn).performClick();
        }
        for (DartSide.Message sent : dart.received()) {
            // Messages without data print as null instead of being decoded.
            System.out.println("  app sent on " + sent.channel + ": " + (sent.data() == null ? null : sent.decode(CODEC)));
        }
    }
}
