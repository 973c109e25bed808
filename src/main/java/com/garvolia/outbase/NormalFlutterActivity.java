/*
 * Hosts the Flutter UI inside a FusionFragmentActivity and wires the native side of its platform
 * channels. configureFlutterChannel is called with the engine's BinaryMessenger. It registers
 * every BasicMessageChannel and MethodChannel handler and creates the bridgeApi and newIntentApi
 * objects that later lifecycle callbacks use to call into Dart. onResume, onPause and onNewIntent
 * send nothing until configureFlutterChannel has run, because those fields start null.
 * onBackPressed goes through handleBackPress, which debounces presses and hides the soft keyboard
 * before allowing back navigation. On API 33 and later a BackCallback is also registered in
 * onCreate and removed in onDestroy.
 */
package com.garvolia.outbase;

import app.bridge.ChannelHandler;

import backpress.BackCallback;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;


import app.service.SharedState;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedDispatcher;

import app.mk.bootstrap.MkBootstrap;

import com.melvono.fusion.container.FusionFragmentActivity;

import app.boot.DeviceInfoChannelHandler;
import app.boot.DeviceApiHolder;
import app.boot.DeviceApiProvider;
import app.boot.AppApiHolder;
import app.boot.AppApiProvider;
import app.boot.SportServiceStopHandler;
import app.boot.SdkApiHolder;
import app.boot.SdkApiProvider;
import app.boot.BatteryOptimizationHandler;
import app.boot.WebApiHolder;
import app.boot.WebApiProvider;
import app.boot.LocationStatusHandler;
import app.boot.MessageCodecHolder;
import app.boot.CodecProvider;
import app.boot.AppFlutterApi;
import app.boot.FlutterNewIntentApi;
import app.boot.LogUploadComponents;
import app.boot.ServiceHolder;
import app.boot.ServiceHolderProvider;
import app.boot.ConfigHolder;
import app.boot.ConfigHolderProvider;
import app.boot.NetApiHandler;
import app.boot.ApiHolder;
import app.boot.ApiHolderProvider;
import app.boot.TokenHolder;
import app.boot.TokenHolderProvider;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

import activity.ActivityBridge;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import app.channel2.MapperFunction;
import app.platform.PlatformTask;
import app.media.MediaPlayerWrapper;
import app.flutter.MethodCallHandler;
import app.core.DelegatingHandler;
import app.webview.ArgHandler;
import app.auth.PowerPlugin;
import dns.DnsHandler;
import prefs.PreferenceStore;
import adapter.ResultAdapter;
import strings.StringUtils;
import app.push.dispatch.BackDispatchers;
import splash.SplashHelper;

public class NormalFlutterActivity extends FusionFragmentActivity implements ActivityBridge {
    /**
     * Created in configureFlutterChannel; while it is still null, onResume and onPause skip their
     * notification to Dart.
     */
    public AppFlutterApi bridgeApi;
    /**
     * Value of the launching intent's "goto" string extra, read in onCreate after super.onCreate;
     * null when the extra is absent.
     */
    public String gotoTarget;
    /**
     * Only assigned on API 33 and later; onDestroy unregisters it only when it is non-null.
     */
    public BackCallback backCallback = null;
    /**
     * SystemClock.uptimeMillis() of the last back press that handleBackPress accepted; ignored
     * presses leave it unchanged.
     */
    public long lastBackPress = 0;
    public boolean enabled = true;
    /**
     * Created in configureFlutterChannel; until then onNewIntent builds the route map but has
     * nowhere to send it.
     */
    public FlutterNewIntentApi newIntentApi = null;
    public static int CODE;
    public static Object G;

    /**
     * Registers every native handler on the given messenger, which must be non-null or the Kotlin
     * null check throws before any channel exists. Handlers are grouped by API. Each group shares
     * one helper object and takes its MessageCodec from that group's lazily created holder, and
     * each handler in a group gets a different integer. Calling this again on the same messenger
     * replaces the earlier handlers, since a messenger keeps one handler per channel name.
     */
    public final void configureFlutterChannel(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        Log.d(toString(), "configureFlutterChannel");
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // This one instance is passed to every APPAPI handler below, and its player field is set
        // at the end of this method after all of them are registered.
        MediaPlayerWrapper mediaPlayerWrapper = new MediaPlayerWrapper(applicationContext);
        CodecProvider.codec.getClass();
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.initAPP", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new LocationStatusHandler(mediaPlayerWrapper, 0));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.getChannelId", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new LocationStatusHandler(mediaPlayerWrapper, 1));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.startCreateMarkerBubbles", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new LocationStatusHandler(mediaPlayerWrapper, 2));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.cancelCreateMarkerBubbles", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new PlatformTask(19, mediaPlayerWrapper));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.isLocationServiceEnabled", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new LocationStatusHandler(mediaPlayerWrapper, 3));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.login", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new PlatformTask(20, mediaPlayerWrapper));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.logout", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new PlatformTask(21, mediaPlayerWrapper));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.APPAPI.copyFileToContainer", ""), MessageCodecHolder.getMessageCodec()).setMessageHandler(new PlatformTask(22, mediaPlayerWrapper));
        DeviceApiHolder deviceApiHolder = DeviceApiProvider.deviceApi;
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        // A single SharedState instance is shared by the four SDKMMSecurityAPI handlers.
        SharedState sharedState = new SharedState(applicationContext2, 10);
        deviceApiHolder.getClass();
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SDKMMSecurityAPI.initSdk", ""), (MessageCodec) DeviceApiHolder.apiLazy.getValue()).setMessageHandler(new DeviceInfoChannelHandler(sharedState, 0));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SDKMMSecurityAPI.uploadPostBodyInfo", ""), (MessageCodec) DeviceApiHolder.apiLazy.getValue()).setMessageHandler(new DeviceInfoChannelHandler(sharedState, 1));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SDKMMSecurityAPI.getMmuid", ""), (MessageCodec) DeviceApiHolder.apiLazy.getValue()).setMessageHandler(new DeviceInfoChannelHandler(sharedState, 2));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SDKMMSecurityAPI.getMmuidV3", ""), (MessageCodec) DeviceApiHolder.apiLazy.getValue()).setMessageHandler(new DeviceInfoChannelHandler(sharedState, 3));
        ApiHolder apiHolder = ApiHolderProvider.apiHolder;
        ResultAdapter resultAdapter = new ResultAdapter(10);
        apiHolder.getClass();
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.NetApi.requestImToken", ""), (MessageCodec) ApiHolder.lazy.getValue()).setMessageHandler(new NetApiHandler(resultAdapter, 0));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.NetApi.joinGroup", ""), (MessageCodec) ApiHolder.lazy.getValue()).setMessageHandler(new NetApiHandler(resultAdapter, 1));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.NetApi.registerPushToken", ""), (MessageCodec) ApiHolder.lazy.getValue()).setMessageHandler(new NetApiHandler(resultAdapter, 2));
        ServiceHolder serviceHolder = ServiceHolderProvider.serviceHolder;
        LogUploadComponents logUploadComponents = new LogUploadComponents();
        serviceHolder.getClass();
        new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.app_boot.KibanaLogAPI.doOnlineLog" + ((Object) ""), (MessageCodec) ServiceHolder.lazy.getValue()).setMessageHandler(new PlatformTask(23, logUploadComponents));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.KibanaLogAPI.doOfflineLog", ""), (MessageCodec) ServiceHolder.lazy.getValue()).setMessageHandler(new PlatformTask(24, logUploadComponents));
        SdkApiHolder sdkApiHolder = SdkApiProvider.sdkApi;
        // PreferenceStore here and PowerPlugin below are built with this activity, so the handlers
        // that receive them hold a reference to it.
        PreferenceStore preferenceStore = new PreferenceStore(11, this);
        sdkApiHolder.getClass();
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SportRecordNoticeApi.showRecordNotice", ""), (MessageCodec) SdkApiHolder.apiLazy.getValue()).setMessageHandler(new SportServiceStopHandler(preferenceStore, 0));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SportRecordNoticeApi.hideRecordNotice", ""), (MessageCodec) SdkApiHolder.apiLazy.getValue()).setMessageHandler(new SportServiceStopHandler(preferenceStore, 1));
        WebApiHolder webApiHolder = WebApiProvider.webApi;
        PowerPlugin powerPlugin = new PowerPlugin(13, this);
        webApiHolder.getClass();
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SportRecordSettingApi.checkBatteryPermission", ""), (MessageCodec) WebApiHolder.apiLazy.getValue()).setMessageHandler(new BatteryOptimizationHandler(powerPlugin, 0));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SportRecordSettingApi.checkEnergyPermission", ""), (MessageCodec) WebApiHolder.apiLazy.getValue()).setMessageHandler(new BatteryOptimizationHandler(powerPlugin, 1));
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SportRecordSettingApi.checkBackendPermission", ""), (MessageCodec) WebApiHolder.apiLazy.getValue()).setMessageHandler(new BatteryOptimizationHandler(powerPlugin, 2));
        TokenHolder tokenHolder = TokenHolderProvider.tokenHolder;
        Context applicationContext3 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
        DnsHandler dnsHandler = new DnsHandler(applicationContext3);
        tokenHolder.getClass();
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.OutbaseDnsAPI.setup", ""), (MessageCodec) TokenHolder.lazy.getValue()).setMessageHandler(new ArgHandler(22, dnsHandler));
        ConfigHolder configHolder = ConfigHolderProvider.configHolder;
        Context applicationContext4 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
        MkBootstrap mkBootstrap = new MkBootstrap(applicationContext4);
        configHolder.getClass();
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.MKConfigAPI.setup", ""), (MessageCodec) ConfigHolder.lazy.getValue()).setMessageHandler(new ArgHandler(21, mkBootstrap));
        // Created only after the incoming handlers are registered; from here on onResume, onPause
        // and onNewIntent can reach Dart.
        this.bridgeApi = new AppFlutterApi(binaryMessenger);
        this.newIntentApi = new FlutterNewIntentApi(binaryMessenger);
        // Method calls on the intent channel go to MethodCallHandler with the integer 1; the same
        // class gets 0 for the pre-draw listener in onCreate and 2 for the next MethodChannel.
        new MethodChannel(binaryMessenger, "com.garvolia.outbase.intent").setMethodCallHandler(new MethodCallHandler(this, 1));
        AppApiHolder appApiHolder = AppApiProvider.appApi;
        DelegatingHandler delegatingHandler = new DelegatingHandler(this);
        appApiHolder.getClass();
        // The first-frame message from Dart is handled through a DelegatingHandler that wraps this
        // activity.
        new BasicMessageChannel(binaryMessenger, StringUtils.getString("dev.flutter.pigeon.app_boot.SplashRendered.flutterFirstFrameRendered", ""), (MessageCodec) AppApiHolder.apiLazy.getValue()).setMessageHandler(new ArgHandler(23, delegatingHandler));
        new MethodChannel(binaryMessenger, "com.garvolia.outbase.baidu").setMethodCallHandler(new MethodCallHandler(this, 2));
        // A second AppFlutterApi on the same messenger, separate from bridgeApi, is assigned to
        // the shared wrapper.
        mediaPlayerWrapper.player = new AppFlutterApi(binaryMessenger);
        // Clears the launch intent's data URI once setup is done, so later getIntent().getData()
        // calls on this activity return null; extras such as "goto" stay in place.
        getIntent().setData(null);
    }

    /**
     * The order matters here. The splash helper, its pre-draw listener and the class loaders for
     * the intent extras and saved state are all set up before super.onCreate, which may read both
     * bundles. gotoTarget and the back callback come after it. SplashHelper is used from API 31;
     * older versions use a MediaPlayerWrapper built from this activity, and both are driven
     * through the same two calls.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        MediaPlayerWrapper splashHelper;
        if (Build.VERSION.SDK_INT >= 31) {
            splashHelper = new SplashHelper(this);
        } else {
            splashHelper = new MediaPlayerWrapper(this);
        }
        splashHelper.applyThemeAttributes();
        splashHelper.setPreDrawListener(new MethodCallHandler(this, 0));
        // Using this activity's class loader lets app-defined Parcelable or Serializable values in
        // the extras and the saved state be resolved when they are unpacked.
        getIntent().setExtrasClassLoader(getClass().getClassLoader());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.setClassLoader(getClass().getClassLoader());
        }
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(getClass().getClassLoader());
        }
        super.onCreate(savedInstanceState);
        this.gotoTarget = getIntent().getStringExtra("goto");
        // OnBackInvokedDispatcher exists from API 33; below that, back events arrive only through
        // onBackPressed.
        if (Build.VERSION.SDK_INT >= 33) {
            this.backCallback = new BackCallback(1, this);
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            BackCallback backCallback = this.backCallback;
            Intrinsics.checkNotNull(backCallback);
            BackDispatchers.register(onBackInvokedDispatcher, backCallback);
        }
    }

    @Override
    public final void onDestroy() {
        // Mirrors the registration in onCreate: it runs only on API 33 and later, and only when a
        // callback was stored.
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallback backCallback = this.backCallback;
            if (backCallback != null) {
                getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            }
        }
    }

    /**
     * Sends the legacy back event through the debounce and keyboard checks.
     */
    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    /**
     * Debounces the press, then either hides the soft keyboard or performs the normal back action.
     * For example, if the last accepted press was at uptime 1000 ms, a press at 1030 ms returns at
     * once (30 < 50) and leaves lastBackPress at 1000. A press at 1060 ms is accepted and stores
     * 1060.
     */
    public final void handleBackPress() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Ignore back presses that come within 50 ms of the previous one.
        if (uptimeMillis - this.lastBackPress < 50) {
            return;
        }
        this.lastBackPress = uptimeMillis;
        // If the content view or its root insets are unavailable, control falls through to the
        // normal back action at the end of the method.
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(rootView);
            if (rootInsets != null) {
                WindowInsetsCompat insetsHolder = rootInsets;
                // Normal back runs only when type-8 insets are reported invisible and their bottom
                // is zero or less. If the type is visible or the bottom is positive, the keyboard
                // branch below runs instead.
                if (!insetsHolder.isVisible(8)) {
                    Insets imeInsets = insetsHolder.getInsets(8);
                    Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
                    if (imeInsets.bottom <= 0) {
                        super.onBackPressed();
                        return;
                    }
                }
                // The soft keyboard is showing: hide it instead of going back.
                Object systemService = getSystemService("input_method");
                InputMethodManager inputMethodManager;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                } else {
                    inputMethodManager = null;
                }
                // Without an InputMethodManager the press is consumed and nothing happens.
                if (inputMethodManager == null) {
                    return;
                }
                // The window token comes from the focused view. With nothing focused, the decor
                // view's content view is used instead; if that is also missing, the press is
                // consumed with no action.
                View currentFocus = getCurrentFocus();
                if (currentFocus == null) {
                    View contentView = null;
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            contentView = decorView.findViewById(android.R.id.content);
                        }
                    }
                    if (contentView == null) {
                        return;
                    }
                    currentFocus = contentView;
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                return;
            }
        }
        // Reached only when the content view or its root insets are null.
        super.onBackPressed();
    }

    /**
     * Forwards the new intent's route to Dart as a map. "ROUTE_NAME" is always present and is an
     * empty string when the extra is absent. "ROUTE_ARGS" is added as JSON text only when that
     * extra is a Map. For example, ROUTE_NAME "detail" with ROUTE_ARGS {id=5} sends
     * {ROUTE_NAME=detail, ROUTE_ARGS={"id":5}}. Any exception while reading or converting is
     * swallowed, so a bad intent sends nothing and does not crash the activity.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        try {
            // Set before getSerializableExtra so that app classes inside the extras can be
            // deserialized.
            intent.setExtrasClassLoader(getClass().getClassLoader());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.setClassLoader(getClass().getClassLoader());
            }
            String stringExtra = intent.getStringExtra("ROUTE_NAME");
            if (stringExtra == null) {
                stringExtra = "";
            }
            Serializable serializableExtra = intent.getSerializableExtra("ROUTE_ARGS");
            // A ROUTE_ARGS value that is not a Map is treated as absent rather than raising an
            // error.
            Map map = serializableExtra instanceof Map ? (Map) serializableExtra : null;
            HashMap map2 = new HashMap();
            map2.put("ROUTE_NAME", stringExtra);
            if (map != null) {
                map2.put("ROUTE_ARGS", new JSONObject(map).toString());
            }
            // When this is null, configureFlutterChannel has not run yet and the route is silently
            // dropped.
            FlutterNewIntentApi flutterNewIntentApi = this.newIntentApi;
            if (flutterNewIntentApi != null) {
                flutterNewIntentApi.sendHandleNewIntent(map2, new MapperFunction(3));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends a null message on the FlutterActivityBridgeApi.onResume channel. A non-empty
     * channelSuffix is passed to StringUtils.getString as "." plus the suffix, so suffix "main"
     * gives ".main", while an empty suffix gives "". The reply goes to a ChannelHandler built with
     * 8, the channel name and a MapperFunction callback.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppFlutterApi appFlutterApi = this.bridgeApi;
        if (appFlutterApi != null) {
            MapperFunction callback = new MapperFunction(3);
            String suffix = appFlutterApi.channelSuffix;
            String channelName = StringUtils.getString("dev.flutter.pigeon.app_boot.FlutterActivityBridgeApi.onResume",
                    suffix.length() > 0 ? ".".concat(suffix) : "");
            MessageCodec codec = (MessageCodec) AppFlutterApi.codecLazy.getValue();
            BinaryMessenger messenger = appFlutterApi.binaryMessenger;
            new BasicMessageChannel(messenger, channelName, codec).send(null, new ChannelHandler(8, channelName, callback));
        }
    }

    /**
     * Works like onResume but uses the onPause channel and a ChannelHandler built with 7; nothing
     * is sent before bridgeApi exists.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppFlutterApi appFlutterApi = this.bridgeApi;
        if (appFlutterApi != null) {
            MapperFunction callback = new MapperFunction(3);
            String suffix = appFlutterApi.channelSuffix;
            String channelName = StringUtils.getString("dev.flutter.pigeon.app_boot.FlutterActivityBridgeApi.onPause",
                    suffix.length() > 0 ? ".".concat(suffix) : "");
            MessageCodec codec = (MessageCodec) AppFlutterApi.codecLazy.getValue();
            BinaryMessenger messenger = appFlutterApi.binaryMessenger;
            new BasicMessageChannel(messenger, channelName, codec).send(null, new ChannelHandler(7, channelName, callback));
        }
    }
}
