package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import app.boot.DeviceApiHolder;
import app.boot.MessageCodecHolder;
import app.boot.SdkApiHolder;
import app.boot.TokenHolder;
import app.boot.WebApiHolder;
import app.bridge.HttpDnsPlugin;
import app.device.DeviceInfo;
import app.platform.DeviceInfoHelper;
import app.report.ReportConfig;
import app.service.SharedState;

import com.garvolia.outbase.platform.SDKMMSecuritySource;
import com.garvolia.outbase.sportrecord.SportRecordService;
import com.mm.rifle.Global;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import radar.RadarSdk;

/** The app_boot channels that need the Flutter screen, called from the Dart side after the app started. */
@RunWith(RobolectricTestRunner.class)
public class AppBootActivityChannelsTest {
    private static final String P = "dev.flutter.pigeon.app_boot.";

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void initAppStartsTheCrashReporterAndLoginNamesItsUser() {
        Global.isInitialized = false; // Rifle state outlives the earlier tests of this process
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "store-7");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        DartSide dart = StartState.dart();
        MessageCodec codec = MessageCodecHolder.getMessageCodec();

        assertEquals(Collections.singletonList(null), dart.sendMessage(P + "APPAPI.initAPP", codec, null));
        assertTrue(Global.isInitialized);
        assertEquals(app.getPackageName(), RadarSdk.instance.appId);
        assertEquals(Collections.singletonList("store-7"), dart.sendMessage(P + "APPAPI.getChannelId", codec, null));
        assertEquals(Collections.singletonList(null), dart.sendMessage(P + "APPAPI.login", codec, Collections.singletonList("u7")));
        assertEquals("u7", Global.commonInfo.getUserId());
        assertEquals("u7", RadarSdk.instance.userId);
        assertEquals(Collections.singletonList(null), dart.sendMessage(P + "APPAPI.logout", codec, null));
        assertEquals("unknown", Global.commonInfo.getUserId());
    }

    @Test
    public void sportRecordNoticeStartsAndStopsItsServiceAndBatteryStateIsAnswered() {
        NormalFlutterActivity screen = Robolectric.buildActivity(NormalFlutterActivity.class).setup().get();
        DartSide dart = StartState.dart();
        MessageCodec notice = (MessageCodec) SdkApiHolder.apiLazy.getValue();
        MessageCodec setting = (MessageCodec) WebApiHolder.apiLazy.getValue();

        assertEquals(Collections.singletonList(null), dart.sendMessage(P + "SportRecordNoticeApi.showRecordNotice", notice, Arrays.asList("Run", "3.2 km", null, "sport", null)));
        ShadowApplication app = shadowOf(screen.getApplication());
        Intent started = app.getNextStartedService();
        assertEquals(SportRecordService.class.getName(), started.getComponent().getClassName());
        assertEquals("Run", started.getStringExtra(SportRecordService.TITLE));
        SportRecordService service = Robolectric.buildService(SportRecordService.class, started).create().startCommand(0, 1).get();
        assertEquals("Run", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Collections.singletonList(null), dart.sendMessage(P + "SportRecordNoticeApi.hideRecordNotice", notice, null));
        assertEquals(SportRecordService.class.getName(), app.getNextStoppedService().getComponent().getClassName());

        List<?> battery = (List<?>) dart.sendMessage(P + "SportRecordSettingApi.checkBatteryPermission", setting, null);
        assertTrue(battery.get(0) instanceof Boolean);
        shadowOf(screen.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(screen.getPackageName(), true);
        assertEquals(Collections.singletonList(true), dart.sendMessage(P + "SportRecordSettingApi.checkEnergyPermission", setting, null));
        shadowOf(screen.getSystemService(ActivityManager.class)).setBackgroundRestricted(true);
        assertEquals(Collections.singletonList(false), dart.sendMessage(P + "SportRecordSettingApi.checkBackendPermission", setting, null));
    }

    @Test
    public void dnsSetupHandsHttpDnsItsExecutorAndTheFirstFrameEndsTheSplash() {
        NormalFlutterActivity screen = Robolectric.buildActivity(NormalFlutterActivity.class).setup().get();
        DartSide dart = StartState.dart();
        HttpDnsPlugin.pendingBinding = null;
        assertEquals(Collections.singletonList(null), dart.sendMessage(P + "OutbaseDnsAPI.setup", (MessageCodec) TokenHolder.lazy.getValue(), null));
        HttpDnsPlugin plugin = HttpDnsPlugin.instance;
        assertNotNull(plugin != null && plugin.api != null ? plugin.api.secondaryTask : HttpDnsPlugin.pendingBinding);

        assertTrue(screen.enabled);
        assertEquals(Collections.singletonList(null), dart.sendMessage(P + "SplashRendered.flutterFirstFrameRendered", (MessageCodec) app.boot.AppApiHolder.apiLazy.getValue(), null));
        assertFalse(screen.enabled);
        assertEquals(Boolean.TRUE, dart.invokeMethod("com.garvolia.outbase.baidu", "setBaiduContext", null));
        assertEquals(DartSide.NOT_IMPLEMENTED, dart.invokeMethod("com.garvolia.outbase.intent", "unknown", null));
    }

    @Test
    public void securityApiPostsTheDeviceReportAndAnswersTheStoredId() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        ReportConfig.reportUrl = server.url("/v3/report").toString();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(DeviceInfoHelper.prefsName, 0).edit().putString(DeviceInfoHelper.prefsKey, "v3-id").commit();
        Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        DartSide dart = StartState.dart();
        MessageCodec codec = (MessageCodec) DeviceApiHolder.apiLazy.getValue();
        try {
            assertEquals(Collections.singletonList("v3-id"), dart.sendMessage(P + "SDKMMSecurityAPI.getMmuidV3", codec, null));
            assertEquals(Collections.singletonList("v3-id"), dart.sendMessage(P + "SDKMMSecurityAPI.uploadPostBodyInfo", codec,
                    Arrays.asList("u7", "app-key", SDKMMSecuritySource.LOGIN, "store-7", "2.0")));
            RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(report.getHeader("X-Report-Key"));
            String body = report.getBody().readUtf8();
            assertTrue(body, body.startsWith("deviceId=login&userId=u7&") && body.contains("networkType=v3-id"));
        } finally {
            server.shutdown();
            DeviceInfoHelper.cachedValue = null;
            SharedState.sTag = null;
        }
    }

    /** The device report's platform check takes an empty platform file as no match. */
    @Test
    public void emptyPlatformFileIsNoMatch() throws Exception {
        File empty = File.createTempFile("platform", null);
        assertFalse(DeviceInfo.fileContains(empty.getPath(), "x"));
    }
}
