/*
 * Tests the Flutter screen that runs on the application's engine. On launch it registers the
 * app_boot handlers, answers "getGoto" on its intent method channel with the launch extra just
 * once, and reports resume, pause and new intents on pigeon channels. A back press within 50 ms of
 * the previous one is dropped.
 */
package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.StandardMessageCodec;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NormalFlutterActivityTest {
    /**
     * Prefix of the lifecycle bridge channels; the method name is appended.
     */
    private static final String BRIDGE = "dev.flutter.pigeon.app_boot.FlutterActivityBridgeApi.";

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void launcherRunsOnTheAppEngineAndTalksToDart() {
        // The "goto" extra is what the screen later hands Dart through "getGoto".
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), NormalFlutterActivity.class).putExtra("goto", "outbase://home");
        ActivityController<NormalFlutterActivity> screen = Robolectric.buildActivity(NormalFlutterActivity.class, launch).setup();
        DartSide dart = StartState.dart();

        assertTrue(dart.hasAppHandler("dev.flutter.pigeon.app_boot.APPAPI.initAPP"));
        // The first call returns the extra, the second returns null, so the value is handed out
        // once.
        assertEquals("outbase://home", dart.invokeMethod("com.garvolia.outbase.intent", "getGoto", null));
        assertNull(dart.invokeMethod("com.garvolia.outbase.intent", "getGoto", null));
        // `setup` resumes the screen once, so exactly one onResume message has been sent.
        assertEquals(1, dart.received(BRIDGE + "onResume", StandardMessageCodec.INSTANCE).size());
        screen.pause();
        assertEquals(1, dart.received(BRIDGE + "onPause", StandardMessageCodec.INSTANCE).size());

        // The new intent's extras reach Dart as a map, here {ROUTE_NAME=/detail}.
        screen.newIntent(new Intent().putExtra("ROUTE_NAME", "/detail"));
        List<Object> intents = dart.received("dev.flutter.pigeon.app_boot.FlutterOnNewIntentApi.handleNewIntent", StandardMessageCodec.INSTANCE);
        assertEquals(Collections.singletonList(Collections.singletonMap("ROUTE_NAME", "/detail")), intents.get(0));
    }

    @Test
    public void backPressWithin50msOfTheLastIsIgnored() {
        NormalFlutterActivity screen = Robolectric.buildActivity(NormalFlutterActivity.class).setup().get();
        // Setting the last press to now makes the next press count as within 50 ms.
        screen.lastBackPress = SystemClock.uptimeMillis();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // Moving the clock 50 ms on is enough: the press after it goes through and finishes the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
