/*
 * Runs TaskRunner kind 9 on marker bubble data and collects the onMarkerBubbleCreated messages
 * that reach the Dart side, decoding them with the app boot codec. Club and moment tasks run on
 * the test thread, and the user task runs on its own thread. The main looper is idled after the
 * tasks so that queued sends are delivered before they are read.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.boot.AppFlutterApi;
import app.boot.MarkerBubbleData;
import app.boot.MarkerBubbleResult;
import app.boot.MessageCodecHolder;
import app.sync.SyncFlags;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** TaskRunner kind 9: club and moment markers are drawn from their layouts and sent to Dart (user bubbles: AppBootChannelsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarkerBubbleTaskTest {
    /**
     * keyValues alternates key and value, so it must have an even length; an odd count reads past
     * the end and throws. Every marker gets coordinates 1.5 and 2.5, and the test reads 2.5 back
     * as longitude.
     */
    private static MarkerBubbleData marker(String id, String type, Object... keyValues) {
        Map<String, Object> info = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            info.put((String) keyValues[i], keyValues[i + 1]);
        }
        return new MarkerBubbleData(id, type, info, 1.5, 2.5);
    }

    @Test
    public void clubAndMomentBubblesReachDartAndAnUnknownTypeSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        DartSide dart = engine.getDartExecutor().dartSide();
        AppFlutterApi api = new AppFlutterApi(engine.getDartExecutor());
        SyncFlags.pending = false;
        // "shop" carries no info and is not a handled type.
        List<MarkerBubbleData> markers = Arrays.asList(
                marker("c", "club", "activityStartTimeStr", "Sat 9:00"),
                marker("m", "moment", "showStyle", "newFeed", "distanceStr", "300 m"),
                marker("x", "shop"));
        // Tasks run synchronously, but their sends reach Dart only once the main looper is idled.
        for (MarkerBubbleData data : markers) {
            new TaskRunner(9, data, app, api).run();
        }
        shadowOf(Looper.getMainLooper()).idle();

        List<String> sent = new ArrayList<>();
        // Each received message is the decoded argument list, whose first entry is the
        // MarkerBubbleResult.
        for (Object message : dart.received("dev.flutter.pigeon.app_boot.APPFlutterApi.onMarkerBubbleCreated", MessageCodecHolder.getMessageCodec())) {
            MarkerBubbleResult bubble = (MarkerBubbleResult) ((List<?>) message).get(0);
            assertEquals(bubble.id.equals("c") ? "club" : "moment", bubble.type);
            assertEquals(2.5, bubble.longitude, 0.0);
            assertTrue(bubble.imageData.length > 0);
            sent.add(bubble.id);
        }
        // Order follows the runs, and "x" sent nothing.
        assertEquals(Arrays.asList("c", "m"), sent);
    }

    @Test
    public void userBubbleWithThreeAvatarsIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        SyncFlags.pending = false;
        MarkerBubbleData users = marker("u", "user", "avatarUrls", Arrays.asList("null", "null", "null"));
        // The task runs on a worker joined for up to 5 s; a live thread afterwards means it never
        // finished.
        Thread worker = new Thread(new TaskRunner(9, users, app, new AppFlutterApi(engine.getDartExecutor())));
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        // Idling delivers the queued send, and exactly one message must arrive.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, engine.getDartExecutor().dartSide().received("dev.flutter.pigeon.app_boot.APPFlutterApi.onMarkerBubbleCreated", MessageCodecHolder.getMessageCodec()).size());
    }
}
