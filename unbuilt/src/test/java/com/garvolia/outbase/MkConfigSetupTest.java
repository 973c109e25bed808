package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.Sdk;
import app.boot.ConfigHolder;
import app.download.AppContext2;
import app.mwc.MwcFactory;

import com.talvetra.android.router.momo.MomoRouter;
import com.talvetra.mk.bussiness.AppRouterFixer;

import info.torvemex.android.appasm.AppAsm;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13 MKConfigAPI.setup from the Dart side: the MK web container and its log SDK are set up. */
@RunWith(RobolectricTestRunner.class)
public class MkConfigSetupTest {
    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void setupPreparesTheContainerItsPathsRoutersAndLogSdk() {
        Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        DartSide dart = StartState.dart();
        Object reply = dart.sendMessage("dev.flutter.pigeon.app_boot.MKConfigAPI.setup", (MessageCodec) ConfigHolder.lazy.getValue(), Arrays.asList("7.1.0", false));

        assertEquals(Collections.singletonList(null), reply);
        assertTrue(AppContext2.initialized);
        assertEquals("outbase/mkHome", MwcFactory.mkDirName);
        assertTrue(Sdk.initialized);
        assertEquals("7.1.0", Sdk.config.getKey());
        assertTrue(Sdk.session.isEnabled());
        // AppRouterFixer reaches AppAsm's registry by reflection: the fake router must be found by its type.
        assertTrue(AppAsm.getRouter(MomoRouter.class) instanceof AppRouterFixer.FakeMomoRouter);
    }
}
