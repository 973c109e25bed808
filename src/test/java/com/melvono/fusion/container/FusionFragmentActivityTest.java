package com.melvono.fusion.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import channel.CacheManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A Fusion container on the app's shared engine tells Dart when it opens (with its route) and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FusionFragmentActivityTest {
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;

    @Test
    public void containerSendsCreateWithItsRouteAndDestroyOnTheSharedEngine() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        CacheManager manager = new CacheManager();
        manager.engineRef = engine;
        manager.create = new BasicMessageChannel<>(engine.getDartExecutor(), "fusion_channel/flutter/create", CODEC);
        manager.destroy = new BasicMessageChannel<>(engine.getDartExecutor(), "fusion_channel/flutter/destroy", CODEC);
        DartSide dart = engine.getDartExecutor().dartSide();

        Intent intent = new Intent(app, FusionFragmentActivity.class).putExtra("ROUTE_NAME", "/detail");
        ActivityController<FusionFragmentActivity> controller = Robolectric.buildActivity(FusionFragmentActivity.class, intent).setup();
        FusionFragmentActivity activity = controller.get();

        assertSame(engine, activity.provideFlutterEngine(activity));
        List<Object> created = dart.received("fusion_channel/flutter/create", CODEC);
        assertEquals(1, created.size());
        Map<?, ?> message = (Map<?, ?>) created.get(0);
        assertEquals("/detail", message.get("name"));
        assertEquals(activity.uniqueId(), message.get("uniqueId"));

        controller.pause().stop().destroy();
        List<Object> destroyed = dart.received("fusion_channel/flutter/destroy", CODEC);
        assertEquals(1, destroyed.size());
        assertEquals(activity.uniqueId(), ((Map<?, ?>) destroyed.get(0)).get("uniqueId"));
    }
}
