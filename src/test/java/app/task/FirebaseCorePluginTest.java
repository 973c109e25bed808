/*
 * Runs firebase_core host APIs through raw binary messages on the app's engine. Encoding uses the
 * plugin's own codec, so options and app data cross as typed FirebaseOptionsData and
 * FirebaseAppData. Every request goes through call(). tearDown resets StartState and clears
 * FirebaseApp instances so apps named in one test do not persist into the next.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.garvolia.outbase.StartState;
import com.google.firebase.FirebaseApp;

import io.flutter.embedding.engine.dart.DartSide;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** firebase_core on the app's own engine once MainApplication has started (the plugin comes from GeneratedPluginRegistrant). */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCorePluginTest {
    private static final String CORE = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.";
    private static final String APP = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.";

    /**
     * Sends the encoded args, then waits up to 500 × 10 ms = 5 s for the reply callback. It idles
     * the main looper each round so that work queued on it can run and answer.
     */
    private static List<Object> call(DartSide dart, String channel, Object args) throws Exception {
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        dart.send(channel, FirebaseCorePlugin.Codec.INSTANCE.encodeMessage(args), reply::set);
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ByteBuffer buffer = reply.get();
        // rewind puts the reply's position back to 0 so decoding reads it from the start.
        buffer.rewind();
        return (List<Object>) FirebaseCorePlugin.Codec.INSTANCE.decodeMessage(buffer);
    }

    @After
    public void tearDown() {
        StartState.reset();
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void dartInitializesAppAndReadsBackItsOptions() throws Exception {
        DartSide dart = StartState.dart();
        // Dart's Firebase.initializeApp(): with no default app yet, the default app starts from the shipped resources.
        FirebaseOptionsData defaults = (FirebaseOptionsData) call(dart, CORE + "optionsFromResource", new ArrayList<>()).get(0);
        // With no default app yet, optionsFromResource reads the options shipped in resources, and
        // those initialize "[DEFAULT]".
        assertEquals("outbase-placeholder", defaults.projectId);
        assertEquals("[DEFAULT]", ((FirebaseAppData) call(dart, CORE + "initializeApp", new ArrayList<>(Arrays.asList("[DEFAULT]", defaults))).get(0)).name);
        // A second app with hand-built options; its reply echoes the name and project id.
        FirebaseOptionsData options = new FirebaseOptionsData();
        options.apiKey = "key-1";
        options.applicationId = "1:123:android:abc";
        options.messagingSenderId = "123";
        options.projectId = "proj";
        FirebaseAppData app = (FirebaseAppData) call(dart, CORE + "initializeApp", new ArrayList<>(Arrays.asList("second", options))).get(0);
        assertEquals("second", app.name);
        assertEquals("proj", app.options.projectId);

        Map<String, String> keys = new HashMap<>();
        // initializeCore lists every app. Comparing the name-to-apiKey map with Map.of checks that
        // exactly these two apps exist.
        for (Object each : (List<Object>) call(dart, CORE + "initializeCore", new ArrayList<>()).get(0)) {
            keys.put(((FirebaseAppData) each).name, ((FirebaseAppData) each).options.apiKey);
        }
        assertEquals(Map.of("[DEFAULT]", "placeholder-api-key", "second", "key-1"), keys);

        // delete answers [null]. A later call on the deleted name fails with a three-entry error
        // list.
        assertEquals(Arrays.asList((Object) null), call(dart, APP + "delete", new ArrayList<>(Arrays.asList("second"))));
        List<Object> error = call(dart, APP + "setAutomaticDataCollectionEnabled", new ArrayList<>(Arrays.asList("second", true)));
        assertEquals(3, error.size());
        assertNotNull(error.get(0));
    }
}
