/*
 * Drives the push plugin's Android, iOS and listener channels from the Dart side of the engine
 * that MainApplication started, with PhotonPushManager playing the push server. Calls go out
 * through dart.sendMessage or dart.send. The messages the plugin sends back to Dart are read with
 * dart.received after the main looper is idled. Each test begins with a reset SDK and a cleared
 * NetworkMonitor.appContext, and StartState.reset runs after it. Calls that need a set-up SDK go
 * through initSdk first, which sets the push types and then calls initSDK.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.web2.WebViewUtils;

import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.notification.MoNotify;
import com.galravan.photon.push.util.NetworkMonitor;
import com.garvolia.outbase.MainApplication;
import com.garvolia.outbase.StartState;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.talvetra.push.thirdparty.honor.HonorMsgService;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push plugin driven from the Dart side of the app's own engine once MainApplication has started (its plugins come
 * from GeneratedPluginRegistrant), with the push SDK stand-in playing the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPluginTest {
    /**
     * Android host API prefix, iOS host API prefix and the prefix of the messages the plugin sends
     * to Dart; method names are appended.
     */
    private static final String API = "dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushApi.";
    private static final String IOS = "dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosIOSPushApi.";
    private static final String LISTENER = "dev.flutter.pigeon.sdk_cosmos_push.SDKCosmosAndroidPushListenerApi.";
    /** The app's push codec, as Dart's generated codec mirrors it. */
    private static final MessageCodec<Object> CODEC = (MessageCodec<Object>) PushContextSetup.codecLazy.getValue();
    /** Dart's pigeon codec writes every int, enum codes too, as 64 bits. */
    private static final MessageCodec<Object> DART_ENUMS = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // Enum arguments are written as their type byte, 129 for SDKPushType and 130 for
            // SDKCosmosPushServerType, followed by their code as a 64-bit integer; all other
            // values use the standard encoding.
            if (value instanceof SDKPushType) {
                stream.write(129);
                writeValue(stream, (long) ((SDKPushType) value).code);
            } else if (value instanceof SDKCosmosPushServerType) {
                stream.write(130);
                writeValue(stream, (long) ((SDKCosmosPushServerType) value).code);
            } else {
                super.writeValue(stream, value);
            }
        }
    };
    /**
     * The reply of a void call that succeeded.
     */
    private static final List<Object> OK = Collections.singletonList(null);

    private final PhotonPushManager sdk = PhotonPushManager.getInstance();
    private MainApplication app;
    private FlutterEngine engine;
    private DartSide dart;

    @Before
    public void setUp() {
        // Resets the shared SDK singleton and the monitor's context so that no state from another
        // test leaks in; createsChannelAndInitStartsNetworkMonitor depends on appContext starting
        // null.
        sdk.reset();
        NetworkMonitor.appContext = null;
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // The engine the application already started and cached, so the plugins under test are the
        // ones GeneratedPluginRegistrant attached to it.
        engine = WebViewUtils.cacheManager.engineRef;
        dart = engine.getDartExecutor().dartSide();
    }

    @After
    public void tearDown() {
        StartState.reset();
    }

    /**
     * Sends the arguments as a single list with the app's codec and returns the decoded reply
     * list.
     */
    private Object call(String method, Object... args) {
        return dart.sendMessage(API + method, CODEC, Arrays.asList(args));
    }

    private void initSdk(SDKPushType... types) {
        // setPushTypes takes one argument, the list of types, so it is wrapped once more; with no
        // types Dart sends an empty list. DART_ENUMS is needed because the list holds enums.
        assertEquals(OK, dart.sendMessage(API + "setPushTypes", DART_ENUMS, List.of(Arrays.asList(types))));
        assertEquals(OK, call("initSDK", "push-app", "push-key"));
    }

    /**
     * Runs the tasks queued on the main looper; listener messages to Dart only show up in
     * dart.received after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersWithAliasAndTagAndPassThroughReachesDart() {
        initSdk();
        // Both calls reply at once; their effects on the SDK and the listener messages are checked
        // after idling.
        assertEquals(OK, call("registerWithAlias", "alice"));
        assertEquals(OK, call("setTag", "runners"));
        idle();
        assertEquals(List.of("alice"), sdk.getAliases());
        assertEquals(List.of("runners"), sdk.getTags());
        List<Object> token = (List<Object>) dart.received(LISTENER + "onToken", CODEC).get(0);
        // The first onToken arguments are 1001, the SDK's own token and an empty string.
        assertEquals(Arrays.asList(1001L, sdk.getToken(), ""), token);
        // One onCommand per call, in call order, with the alias before the tag.
        assertEquals(List.of(Arrays.asList(2L, 0L, "alice"), Arrays.asList(4L, 0L, "runners")),
                dart.received(LISTENER + "onCommand", CODEC));

        // Deliveries to the registered alias and tag both succeed, and each reaches Dart as a
        // pass-through message in delivery order.
        assertTrue(sdk.deliverToAlias("alice", "{\"run\":5}"));
        assertTrue(sdk.deliverToTag("runners", "tag news"));
        idle();
        List<Object> messages = dart.received(LISTENER + "onReceivePassThroughMessage", CODEC);
        assertEquals(2, messages.size());
        SdkMoMessage first = (SdkMoMessage) ((List<?>) messages.get(0)).get(0);
        assertEquals("{\"run\":5}", first.text);
        // The message is addressed to the app's own package.
        assertEquals(app.getPackageName(), first.toPkg);
        assertEquals("tag news", ((SdkMoMessage) ((List<?>) messages.get(1)).get(0)).text);
    }

    @Test
    public void shownNotificationReachesDartAndDartReportsShowAndClick() {
        initSdk();
        assertEquals(OK, call("register"));
        MoNotify notify = new MoNotify();
        notify.id = "n1";
        notify.title = "Weekly report";
        // The delivered notification carries actionType 3, which Dart must receive as a Long.
        notify.actionType = 3L;
        assertTrue(sdk.deliverNotification(notify));
        idle();
        SdkMoNotify shown = (SdkMoNotify) ((List<?>) dart.received(LISTENER + "onNotificationShow", CODEC).get(0)).get(0);
        assertEquals("Weekly report", shown.title);
        assertEquals(Long.valueOf(3), shown.actionType);

        // Dart reports that the notification was shown; the SDK records it as a feedback under id
        // n1.
        assertEquals(OK, call("onPushShow", shown, true));
        // Only the id and title are set here, so the click report holds what Dart passed:
        // actionType stays null although the delivered notification had 3.
        SdkMoNotify tapped = new SdkMoNotify("n1", null, null, "Weekly report", null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);
        assertEquals(OK, call("onPushClick", tapped));
        assertEquals("n1", sdk.getFeedbacks().get(0).id);
        MoNotify click = sdk.getClickReports().get(0);
        assertEquals("Weekly report", click.title);
        assertNull(click.actionType);

        // A click raised on the SDK side reaches Dart as exactly one onNotificationMessageClicked.
        assertTrue(sdk.clickNotification(notify));
        idle();
        assertEquals(1, dart.received(LISTENER + "onNotificationMessageClicked", CODEC).size());
    }

    @Test
    public void vendorSwitchesFollowDartPushTypes() {
        // Honor is switched off: its token is kept by the SDK, its message dropped.
        initSdk(SDKPushType.XIAOMI);
        // register with only XIAOMI enabled; the HonorMsgService calls below stand in for the
        // Honor vendor's callbacks.
        assertEquals(OK, call("register"));
        new HonorMsgService().onNewToken("honor-token");
        new HonorMsgService().onMessageReceived(new HonorPushDataMsg(1L, "from honor"));
        idle();
        // Exactly one vendor code is open after register.
        assertEquals(List.of(5), sdk.getOpenVendors());
        // Only the single token seen so far reached Dart; the Honor token did not.
        assertEquals(1, dart.received(LISTENER + "onToken", CODEC).size());
        assertTrue(dart.received(LISTENER + "onReceivePassThroughMessage", CODEC).isEmpty());

        // Switched on, the Honor token and message reach Dart.
        assertEquals(OK, dart.sendMessage(API + "setPushTypes", DART_ENUMS, List.of(List.of(SDKPushType.HONOR))));
        // With HONOR now the only enabled type, the same callbacks are forwarded to Dart.
        new HonorMsgService().onNewToken("honor-token-2");
        new HonorMsgService().onMessageReceived(new HonorPushDataMsg(1L, "from honor"));
        idle();
        List<Object> tokens = dart.received(LISTENER + "onToken", CODEC);
        // Index 2 of the latest onToken arguments is the vendor token; the SDK keeps the same
        // value under TYPE_HONOR.
        assertEquals("honor-token-2", ((List<?>) tokens.get(tokens.size() - 1)).get(2));
        assertEquals("honor-token-2", sdk.getVendorToken(PhotonPushManager.TYPE_HONOR));
        SdkMoMessage message = (SdkMoMessage) ((List<?>) dart.received(LISTENER + "onReceivePassThroughMessage", CODEC).get(0)).get(0);
        // The pass-through message's type is the Honor vendor code.
        assertEquals(Long.valueOf(PhotonPushManager.TYPE_HONOR), message.type);
        assertEquals("from honor", message.text);
    }

    @Test
    public void unsupportedCallsAnswerAsOnAndroid() {
        // The iOS API: nothing is supported, every call answers.
        assertEquals(List.of(false), dart.sendMessage(IOS + "isSupport", CODEC, null));
        // Void iOS calls still reply with success, so Dart never waits for an answer.
        assertEquals(OK, dart.sendMessage(IOS + "registerNotificationCenter", CODEC, null));
        // setServerType takes an enum, hence DART_ENUMS.
        assertEquals(OK, dart.sendMessage(IOS + "setServerType", DART_ENUMS, List.of(SDKCosmosPushServerType.PRODUCTION)));
        // Android calls before initSDK fail with the SDK's error.
        List<?> error = (List<?>) call("register");
        // Here the first element of the error reply is the exception's class name.
        assertEquals("IllegalStateException", error.get(0));
        // isSupport answers true on Android even before initSDK.
        assertEquals(List.of(true), call("isSupport"));
    }

    @Test
    public void notificationPermissionDeniedReachesDart() {
        // dart.send is used so the replies can be collected as they arrive; a request that is
        // still pending adds nothing yet.
        List<Object> replies = new ArrayList<>();
        dart.send(API + "requestPermission", CODEC.encodeMessage(List.of()), r -> replies.add(CODEC.decodeMessage(r)));
        // With no activity attached, the request is refused at once with a SecurityException.
        assertEquals("SecurityException", ((List<?>) replies.get(0)).get(0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine.getActivityControlSurface().attachToActivity(activity);
        dart.send(API + "requestPermission", CODEC.encodeMessage(List.of()), r -> replies.add(CODEC.decodeMessage(r)));
        // Once an activity is attached, the second request stays open until a permission result
        // arrives.
        assertEquals(1, replies.size());
        // Delivers a denied result (-1) for POST_NOTIFICATIONS under request code 100; the pending
        // reply then becomes a SecurityException whose message contains Permission denied.
        engine.getActivityControlSurface().onRequestPermissionsResult(100,
                new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{-1});
        idle();
        List<?> denied = (List<?>) replies.get(1);
        assertEquals("SecurityException", denied.get(0));
        assertTrue(String.valueOf(denied.get(1)).contains("Permission denied"));
    }

    @Test
    public void createsChannelAndInitStartsNetworkMonitor() {
        // Arguments: channel id, name, description, then two numbers passed as longs; the channel
        // created in the system manager is then looked up by its id.
        assertEquals(OK, call("createChannel", "run", "Runs", "Run reminders", 4L, -1L));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Run reminders", manager.getNotificationChannel("run").getDescription());

        // setUp cleared the monitor's context, so the assertion after initSdk shows that initSDK
        // set it to the application.
        assertNull(NetworkMonitor.appContext);
        initSdk();
        assertEquals(app, NetworkMonitor.appContext);
    }
}
