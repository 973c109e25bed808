package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartSide;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseCorePluginTest {
    private static final String CORE = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.";
    private static final String APP = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.";

    private static List<Object> call(DartSide dart, String channel, Object args) throws Exception {
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        dart.send(channel, FirebaseCorePlugin.Codec.INSTANCE.encodeMessage(args), reply::set);
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ByteBuffer buffer = reply.get();
        buffer.rewind();
        return (List<Object>) FirebaseCorePlugin.Codec.INSTANCE.decodeMessage(buffer);
    }

    @Test
    public void dartInitializesAppAndReadsBackItsOptions() throws Exception {
        DartSide dart = new FlutterEngine(RuntimeEnvironment.getApplication()).getDartExecutor().dartSide();
        FirebaseOptionsData options = new FirebaseOptionsData();
        options.apiKey = "key-1";
        options.applicationId = "1:123:android:abc";
        options.messagingSenderId = "123";
        options.projectId = "proj";
        FirebaseAppData app = (FirebaseAppData) call(dart, CORE + "initializeApp", new ArrayList<>(Arrays.asList("second", options))).get(0);
        assertEquals("second", app.name);
        assertEquals("proj", app.options.projectId);

        List<Object> apps = (List<Object>) call(dart, CORE + "initializeCore", new ArrayList<>()).get(0);
        assertEquals("key-1", ((FirebaseAppData) apps.get(0)).options.apiKey);

        assertEquals(Arrays.asList((Object) null), call(dart, APP + "delete", new ArrayList<>(Arrays.asList("second"))));
        List<Object> error = call(dart, APP + "setAutomaticDataCollectionEnabled", new ArrayList<>(Arrays.asList("second", true)));
        assertEquals(3, error.size());
        assertNotNull(error.get(0));
    }
}
