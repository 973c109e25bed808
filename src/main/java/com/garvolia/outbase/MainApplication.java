/*
 * Bootstraps the process at startup. On API 28 and up it gives WebView a per-process data
 * directory, opens the MMKV key-value stores and registers the gateway and user-id implementations
 * in the bridge cache. It then gets or creates the tracker tied to the application context and
 * starts it. After that, on the main thread and only once, it starts a Flutter engine at route "/"
 * and wires the host and flutter message channels through a CacheManager published in
 * WebViewUtils. Order matters: MMKV is initialized before any store is opened, and the AppHolder
 * must be in AppHolder.instances before the later lookup, or a NoOpTracker is started instead.
 */
package com.garvolia.outbase;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.text.StringsKt;

import push.helper.PushHelper;

import tracker.NoOpTracker;
import tracker.TrackerConfig;
import app.service.BaseRequest;
import app.service.AppHolder;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;

import startup.HelperInitializer;

import com.baidu.mapapi.base.BmfMapApplication;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import kotlin.Lazy;

import app.net2.GatewayClient;
import app.net2.UserIdProvider;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;

import logging.PreferenceStore;
import logging.Logger;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import app.route.NativeChannelHandler;

import app.web2.WebViewUtils;
import channel.CacheManager;

import app.auth.PowerPlugin;
import app.launcher.BridgeHelper;
import common.StringUtils;
import webview.WebViewHelper;
import lifecycle.SettingsStore;
import analytics.BridgeLoader;
import analytics.EventFactory;
import autotrack.AutoTrackConfig;
import api.GatewayApi;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.StandardMessageCodec;

public final class MainApplication extends BmfMapApplication {
    /**
     * Kotlin lazy: the HelperInitializer runs on the first get of the value, in the default
     * synchronized mode, not during onCreate.
     */
    public final Lazy lazyHelper = kotlin.LazyKt.lazy(new HelperInitializer(2, this));
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // WebView.setDataDirectorySuffix exists from API 28 and must be called before the process
        // creates any WebView; each non-main process needs its own directory because processes
        // cannot share one.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!(processName == null || processName.equals(getPackageName()))) {
                // The suffix is what follows "<package>:" in the process name, e.g.
                // "com.garvolia.outbase:push" gives "push"; a name without that prefix falls back
                // to "remote".
                String replacePrefix = StringsKt.substringAfter(processName, getPackageName() + ":", "remote");
                try {
                    WebView.setDataDirectorySuffix(replacePrefix);
                } catch (Throwable e) {
                    // Fall back to the helper's method when the framework call fails
                    try {
                        int sdkVersion = WebViewHelper.sdkVersion;
                        // Invoked by reflection as a static method with this context and the same
                        // suffix; any failure here is ignored, so startup continues without a
                        // suffix.
                        WebViewHelper.class.getMethod("setDataDirectorySuffix", new Class[]{Context.class, String.class}).invoke(null, this, replacePrefix);
                    } catch (Throwable th) {
                    }
                }
            }
        }
        WebViewUtils.application = this;
        // MMKV root directory, e.g. <filesDir>/mmkv; the same path and the boot store ID are also
        // kept on PushHelper.
        String concat = StringUtils.concat(getFilesDir().getAbsolutePath(), "/mmkv");
        PushHelper.cachedText = "app_boot";
        PushHelper.cachedToken = concat;
        // Must run before any mmkvWithID call below.
        MMKV.initialize(this, concat, MMKVLogLevel.LevelInfo);
        PushHelper.kvStore = MMKV.mmkvWithID("app_boot");
        // The boot store records the current user; when that value is non-empty the store
        // "user_<id>" is opened here, and a null or empty value skips it; the returned handle is
        // not kept.
        String currentUser = PushHelper.kvStore.decodeString("_app_current_user_");
        if (!(currentUser == null || currentUser.length() == 0)) {
            MMKV.mmkvWithID("user_".concat(currentUser));
        }
        // Creates the shared PreferenceStore only if none exists, then sets its name on every
        // launch.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore(8, false);
        }
        PreferenceStore.instance.name = "Outbase";
        // This configuration only reaches a newly created AppHolder below; it has no effect if an
        // instance for this context already exists.
        TrackerConfig trackerConfig = new TrackerConfig();
        trackerConfig.level = 29;
        trackerConfig.debugMode = true;
        trackerConfig.autoTrack = true;
        trackerConfig.trackFragments = true;
        GatewayClient gatewayClient = GatewayClient.instance;
        Context sharedContext = AppHolder.instanceContext;
        // Singletons are registered under their class names
        HashMap bridgeCache = BridgeLoader.implCache;
        bridgeCache.put(GatewayApi.class.getName(), gatewayClient);
        UserIdProvider userIdProvider = new UserIdProvider(this);
        bridgeCache.put(UserIdProvider.class.getName(), userIdProvider);
        // Everything through the launch event sits in one try block: an exception at any step
        // silently skips the rest, and if it happens before the put, the lookup further down finds
        // no instance.
        try {
            HashMap instances = AppHolder.instances;
            AppHolder instance;
            // Get-or-create under the map's lock, so concurrent callers share one AppHolder per
            // application context; instanceContext is set only when a new one is made.
            synchronized (instances) {
                Context applicationContext = getApplicationContext();
                instance = (AppHolder) instances.get(applicationContext);
                if (instance == null) {
                    instance = new AppHolder(applicationContext, trackerConfig);
                    AppHolder.instanceContext = applicationContext;
                    instances.put(applicationContext, instance);
                }
            }
            // An instance not yet started is flagged for a pending start when settings.mode is
            // non-zero.
            if (!instance.started && AppHolder.settings.mode != 0) {
                instance.pendingStart = true;
            }
            BridgeHelper.getInstance(this).retrieveData(new PowerPlugin(9, this));
            AutoTrackConfig.enabled = true;
            // The launch event is stamped with the wall-clock time just before it is sent.
            long currentTimeMillis = System.currentTimeMillis();
            BaseRequest.sendEvent(this, EventFactory.buildLaunchEvent(this, currentTimeMillis));
        } catch (Exception e) {
        }
        AppHolder tracker;
        // Falls back to NoOpTracker when tracking is disabled or no instance was registered, so
        // start() below always has a non-null receiver.
        if (AppHolder.isDisabled()) {
            tracker = new NoOpTracker();
        } else {
            HashMap instances = AppHolder.instances;
            synchronized (instances) {
                tracker = (AppHolder) instances.get(getApplicationContext());
                if (tracker == null) {
                    Logger.warn("MAT.MomoAutoTrackerAPI",
                            "The static method sharedInstance(context, serverURL, debugMode) should be called before calling sharedInstance()");
                    tracker = new NoOpTracker();
                }
            }
        }
        tracker.start();
        // The Flutter setup must run on the main thread; otherwise onCreate fails with a
        // RuntimeException naming the current thread.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw new RuntimeException(StringUtils.join("Methods marked with @UiThread must be executed on the main thread. Current thread: ", Thread.currentThread().getName()));
        } else if (!WebViewUtils.initialized) {
            WebViewUtils.initialized = true;
            WebViewUtils.outbaseApplication = this;
            WebViewUtils.mainApplication = this;
            // One engine from a new FlutterEngineGroup, running the default Dart entrypoint at
            // initial route "/".
            FlutterEngineGroup flutterEngineBuilder = new FlutterEngineGroup(this, null);
            MainApplication context = WebViewUtils.outbaseApplication; // 定义 context 变量
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            DartExecutor.DartEntrypoint registry = DartExecutor.DartEntrypoint.createDefault();
            FlutterEngineGroup.Options flutterEngineOptions = new FlutterEngineGroup.Options(context);
            flutterEngineOptions.setDartEntrypoint(registry);
            flutterEngineOptions.setInitialRoute("/");
            FlutterEngine build = flutterEngineBuilder.createAndRunEngine(flutterEngineOptions);
            CacheManager cacheManager = new CacheManager();
            cacheManager.engineRef = build;
            // All channels share this messenger and StandardMessageCodec; the Dart side must use
            // the same channel names and codec to exchange messages.
            BinaryMessenger binaryMessenger = build.getDartExecutor().getBinaryMessenger();
            Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
            StandardMessageCodec messageOptions = StandardMessageCodec.INSTANCE;
            BasicMessageChannel<Object> basicMessageChannel = new BasicMessageChannel<Object>(binaryMessenger, "fusion_channel/host/push", messageOptions);
            BasicMessageChannel<Object> basicMessageChannel2 = new BasicMessageChannel<Object>(binaryMessenger, "fusion_channel/host/destroy", messageOptions);
            BasicMessageChannel<Object> basicMessageChannel3 = new BasicMessageChannel<Object>(binaryMessenger, "fusion_channel/host/restore", messageOptions);
            BasicMessageChannel<Object> basicMessageChannel4 = new BasicMessageChannel<Object>(binaryMessenger, "fusion_channel/host/sync", messageOptions);
            BasicMessageChannel<Object> basicMessageChannel5 = new BasicMessageChannel<Object>(binaryMessenger, "fusion_channel/host/dispatchEvent", messageOptions);
            cacheManager.create = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/create", messageOptions);
            cacheManager.switchTop = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/switchTop", messageOptions);
            cacheManager.restore = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/restore", messageOptions);
            cacheManager.destroy = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/destroy", messageOptions);
            cacheManager.push = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/push", messageOptions);
            new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/replace", messageOptions);
            new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/pop", messageOptions);
            cacheManager.maybePop = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/maybePop", messageOptions);
            new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/remove", messageOptions);
            cacheManager.notifyPageVisible = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/notifyPageVisible", messageOptions);
            cacheManager.notifyPageInvisible = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/notifyPageInvisible", messageOptions);
            cacheManager.notifyEnterForeground = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/notifyEnterForeground", messageOptions);
            cacheManager.notifyEnterBackground = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/notifyEnterBackground", messageOptions);
            new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/dispatchEvent", messageOptions);
            cacheManager.checkStyle = new BasicMessageChannel<>(binaryMessenger, "fusion_channel/flutter/checkStyle", messageOptions);
            // Published before the handlers are set, so a handler running later can reach it
            // through WebViewUtils.
            WebViewUtils.cacheManager = cacheManager;

            basicMessageChannel.setMessageHandler(new NativeChannelHandler(7));
            basicMessageChannel2.setMessageHandler(new NativeChannelHandler(8));
            // Only the restore handler is given the CacheManager directly; the others take a
            // numeric argument.
            basicMessageChannel3.setMessageHandler(new NativeChannelHandler(cacheManager));
            basicMessageChannel4.setMessageHandler(new NativeChannelHandler(10));
            basicMessageChannel5.setMessageHandler(new NativeChannelHandler(11));
            // The SettingsStore is created and registered for activity lifecycle callbacks once;
            // it receives only the callbacks for events after registration.
            if (WebViewUtils.settingsStore == null) {
                if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    throw new RuntimeException(StringUtils.join("Methods marked with @UiThread must be executed on the main thread. Current thread: ", Thread.currentThread().getName()));
                }
                WebViewUtils.settingsStore = new SettingsStore();
                registerActivityLifecycleCallbacks(WebViewUtils.settingsStore);
            }
        }
    }
}
