/*
 * Drives the MK container's pigeon set-up and its online log from the Dart side. Each message is
 * encoded with the codec taken from the matching lazy holder, and the arguments are a version-like
 * key and a flag. The first test checks the state the set-up leaves behind: container context, MK
 * directory name, the log SDK's config and session, and the fake router found by type. The second
 * test sends the DNS and MK set-ups in boot order, points the log upload at a local mock server
 * and checks the uploaded path, body and timestamp header.
 */
package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.Sdk;
import app.boot.ConfigHolder;
import app.boot.LogUploadComponents;
import app.boot.ServiceHolder;
import app.boot.TokenHolder;
import app.download.AppContext2;
import app.mwc.MwcFactory;

import com.talvetra.android.router.momo.MomoRouter;
import com.talvetra.mk.bussiness.AppRouterFixer;

import info.torvemex.android.appasm.AppAsm;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MKConfigAPI.setup and KibanaLogAPI.doOnlineLog from the Dart side: the MK container and its log SDK. */
@RunWith(RobolectricTestRunner.class)
public class MkConfigSetupTest {
    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void setupPreparesTheContainerItsPathsRoutersAndLogSdk() {
        // The app_boot handlers are found on the engine after a Flutter screen has been set up, so
        // the screen is built before any message is sent.
        Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        DartSide dart = StartState.dart();
        // The codec comes from a lazily created holder and is used raw; the list holds the key
        // "7.1.0" and the flag false.
        Object reply = dart.sendMessage("dev.flutter.pigeon.app_boot.MKConfigAPI.setup", (MessageCodec) ConfigHolder.lazy.getValue(), Arrays.asList("7.1.0", false));

        // A one-element list holding null is the pigeon reply for a void call that succeeded.
        assertEquals(Collections.singletonList(null), reply);
        assertTrue(AppContext2.initialized);
        assertEquals("outbase/mkHome", MwcFactory.mkDirName);
        assertTrue(Sdk.initialized);
        // The first argument becomes the log SDK's config key.
        assertEquals("7.1.0", Sdk.config.getKey());
        assertTrue(Sdk.session.isEnabled());
        // AppRouterFixer reaches AppAsm's registry by reflection: the fake router must be found by its type.
        assertTrue(AppAsm.getRouter(MomoRouter.class) instanceof AppRouterFixer.FakeMomoRouter);
    }

    @Test
    public void onlineLogGoesUpToTheLogServerOnceTheLogSdkIsSetUp() throws Exception {
        MockWebServer server = new MockWebServer();
        // One reply is queued, because only one upload is expected.
        server.enqueue(new MockResponse().setBody("{\"ec\":0}"));
        server.start();
        try {
            Robolectric.buildActivity(NormalFlutterActivity.class).setup();
            DartSide dart = StartState.dart();
            // As at boot: HTTP-DNS first (the requester's client resolves through it), then the MK container.
            dart.sendMessage("dev.flutter.pigeon.app_boot.OutbaseDnsAPI.setup", (MessageCodec) TokenHolder.lazy.getValue(), null);
            dart.sendMessage("dev.flutter.pigeon.app_boot.MKConfigAPI.setup", (MessageCodec) ConfigHolder.lazy.getValue(), Arrays.asList("7.1.0", false));
            // Set after the set-up calls, so this URL is the one the upload uses; the path check
            // below shows the SDK's from value appended after "fr=".
            LogUploadComponents.uploadUrl = server.url("/offline/api/clientLog/upload?fr=").toString();

            dart.sendMessage("dev.flutter.pigeon.app_boot.KibanaLogAPI.doOnlineLog", (MessageCodec) ServiceHolder.lazy.getValue(), Collections.singletonList("run saved"));

            // Waits up to five seconds for the upload request.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/offline/api/clientLog/upload?fr=" + Sdk.config.getFrom(), request.getPath());
            String body = request.getBody().readUtf8();
            assertTrue(body.contains("run saved"));
            // One file goes up as the raw body; the requester sends the extra fields as headers.
            assertTrue(Long.parseLong(request.getHeader("timestamp")) > 0);
        } finally {
            // Shutting down in `finally` frees the server's port even when an assertion fails.
            server.shutdown();
        }
    }
}
