/*
 * Registers four app_boot pigeon channels on an engine's messenger with the MessageCodecHolder
 * codec and drives them from the engine's Dart side under Robolectric. setUp binds
 * LocationStatusHandler kinds 2 and 3 and PlatformTask kinds 19 and 22 to one MediaPlayerWrapper,
 * then gives the wrapper an AppFlutterApi on the same messenger. Each test encodes a message,
 * pumps the main looper until the reply and checks the decoded list. Bubble results arrive later,
 * on a separate Dart callback channel that the test polls.
 */
package app.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Application;
import android.os.Looper;

import app.media.MediaPlayerWrapper;
import app.platform.PlatformTask;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app_boot channels, registered on an engine's messenger the way
 * NormalFlutterActivity.configureFlutterChannel registers them, and called from the Dart side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBootChannelsTest {
    /**
     * Channel prefix: a full name is P plus the API and method, e.g. P +
     * "APPAPI.copyFileToContainer".
     */
    private static final String P = "dev.flutter.pigeon.app_boot.";

    private Application app;
    private DartSide dart;
    private BinaryMessenger messenger;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        messenger = engine.getDartExecutor();
        // The Dart side sends to the handlers registered on messenger and records what the Java
        // side sends back to Dart.
        dart = engine.getDartExecutor().dartSide();

        MediaPlayerWrapper wrapper = new MediaPlayerWrapper(app);
        MessageCodec appCodec = MessageCodecHolder.getMessageCodec();
        // One handler class serves several methods, and the kind number picks which one: here 2
        // for startCreateMarkerBubbles and 3 for isLocationServiceEnabled.
        register(messenger, "APPAPI.startCreateMarkerBubbles", appCodec, new LocationStatusHandler(wrapper, 2));
        register(messenger, "APPAPI.isLocationServiceEnabled", appCodec, new LocationStatusHandler(wrapper, 3));
        register(messenger, "APPAPI.cancelCreateMarkerBubbles", appCodec, new PlatformTask(19, wrapper));
        register(messenger, "APPAPI.copyFileToContainer", appCodec, new PlatformTask(22, wrapper));
        wrapper.player = new AppFlutterApi(messenger);
    }

    private static void register(BinaryMessenger messenger, String name, MessageCodec codec, BasicMessageChannel.MessageHandler handler) {
        // The channel object is dropped, but its handler stays registered on the messenger under
        // the full name.
        new BasicMessageChannel(messenger, P + name, codec).setMessageHandler(handler);
    }

    /** Sends from the Dart side and runs the main looper until the (possibly later) reply. */
    private Object call(String name, MessageCodec codec, Object message) throws InterruptedException {
        final Object[] box = new Object[1];
        // A one-slot array lets the reply lambda hand its result to the polling loop; a null reply
        // is stored as "no reply" so the loop still ends.
        dart.send(P + name, codec.encodeMessage(message), reply -> box[0] = reply == null ? "no reply" : codec.decodeMessage(reply));
        // 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in all,
        // leave time for replies posted from background work; on timeout the method returns null.
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return box[0];
    }

    @Test
    public void markerBubbleIsDrawnAndSentBackToDart() throws Exception {
        MessageCodec codec = MessageCodecHolder.getMessageCodec();
        Map<String, Object> info = new HashMap<>();
        info.put("avatarUrls", Collections.emptyList());
        info.put("userCount", 150L);
        info.put("title", "Runners");
        info.put("description", "near the lake");
        MarkerBubbleData users = new MarkerBubbleData("m1", "user", info, 31.2, 121.5);

        // The argument list's one item is the list of bubbles; the immediate reply [null] only
        // acknowledges the start.
        assertEquals(Collections.singletonList(null), call("APPAPI.startCreateMarkerBubbles", codec, Collections.singletonList(Collections.singletonList(users))));
        List<Object> created = null;
        // The drawn bubble reaches Dart later, on onMarkerBubbleCreated, so the test polls that
        // channel for up to about five seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            created = dart.received(P + "APPFlutterApi.onMarkerBubbleCreated", codec);
            if (!created.isEmpty()) {
                break;
            }
            Thread.sleep(10);
        }
        // The callback's first argument is the list of created bubbles; any non-empty imageData
        // counts as drawn.
        MarkerBubbleResult bubble = (MarkerBubbleResult) ((List<?>) created.get(0)).get(0);
        assertEquals("m1", bubble.id);
        assertEquals("user", bubble.type);
        assertEquals(31.2, bubble.latitude, 0.0);
        assertTrue(bubble.imageData.length > 0);
    }

    @Test
    public void cancelledBubblesAreNotDrawnAndLocationStateIsAnswered() throws Exception {
        MessageCodec codec = MessageCodecHolder.getMessageCodec();
        assertEquals(Collections.singletonList(null), call("APPAPI.cancelCreateMarkerBubbles", codec, null));
        MarkerBubbleData users = new MarkerBubbleData("m2", "user", new HashMap<>(Collections.singletonMap("avatarUrls", Collections.emptyList())), 0.0, 0.0);
        // After the cancel, the bubble task for m2 is run directly as TaskRunner kind 9; after one
        // looper idle, no bubble may have reached Dart.
        new app.task.TaskRunner(9, users, app, new AppFlutterApi(messenger)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dart.received(P + "APPFlutterApi.onMarkerBubbleCreated", codec).isEmpty());

        List<?> enabled = (List<?>) call("APPAPI.isLocationServiceEnabled", codec, null);
        // Only the answer's type is asserted, not its value.
        assertTrue(enabled.get(0) instanceof Boolean);
    }

    @Test
    public void copyFileToContainerCopiesIntoFilesAndAMissingFileRepliesAnError() throws Exception {
        MessageCodec codec = MessageCodecHolder.getMessageCodec();
        File source = new File(app.getCacheDir(), "track.gpx");
        Files.write(source.toPath(), "<gpx/>".getBytes(StandardCharsets.UTF_8));
        List<?> copied = (List<?>) call("APPAPI.copyFileToContainer", codec, Collections.singletonList(source.getAbsolutePath()));
        File target = new File((String) copied.get(0));
        // The reply is the copy's path, which must lie directly in the files directory and hold
        // the same bytes as the source.
        assertEquals(app.getFilesDir(), target.getParentFile());
        assertEquals("<gpx/>", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        List<?> missing = (List<?>) call("APPAPI.copyFileToContainer", codec, Collections.singletonList("/no/such/file"));
        // A missing source gives a three-item error list whose first item is the exception's
        // simple name.
        assertEquals(3, missing.size());
        assertEquals("FileNotFoundException", missing.get(0));
    }
}
