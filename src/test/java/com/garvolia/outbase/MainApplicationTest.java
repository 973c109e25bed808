/*
 * Checks what `MainApplication`'s start has already done by the time Robolectric hands a test the
 * application. It looks at the key-value store under the files dir, the tracker instance and the
 * "launch" event queued first. It also checks the engine's "/" initial route and the five fusion
 * host handlers. Moving a native screen to resume and then to stop sends exactly one foreground
 * and one background notice to Dart.
 */
package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.service.AppHolder;
import app.service.BaseRequest;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.StandardMessageCodec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import push.helper.PushHelper;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void startOpensStoresStartsTrackerAndEngineWithFusionChannels() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The push helper caches the store root, which is the files dir plus "/mmkv".
        assertEquals(app.getFilesDir().getAbsolutePath() + "/mmkv", PushHelper.cachedToken);
        assertNotNull(PushHelper.kvStore);
        // Tracker instances are keyed by the application; the one for this app has been started.
        assertTrue(((AppHolder) AppHolder.instances.get(app)).started);
        assertEquals("launch", BaseRequest.pendingEvents.get(0).eventName);

        DartSide dart = StartState.dart();
        assertEquals("/", dart.getInitialRoute());
        for (String name : new String[]{"push", "destroy", "restore", "sync", "dispatchEvent"}) {
            assertTrue(name, dart.hasAppHandler("fusion_channel/host/" + name));
        }

        // One screen reaching resume puts the app in the foreground; pausing and stopping it sends
        // the matching background notice once.
        ActivityController<NormalNativeActivity> screen = Robolectric.buildActivity(NormalNativeActivity.class).setup();
        assertEquals(1, dart.received("fusion_channel/flutter/notifyEnterForeground", StandardMessageCodec.INSTANCE).size());
        screen.pause().stop();
        assertEquals(1, dart.received("fusion_channel/flutter/notifyEnterBackground", StandardMessageCodec.INSTANCE).size());
    }
}
