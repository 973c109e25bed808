/*
 * Plays the Dart side of the fusion host channels and checks what the app does in reply. `send`
 * builds a map message, encodes it with the standard Flutter codec and posts it on
 * "fusion_channel/host/<name>" through the engine's Dart side that `StartState.dart()` reaches.
 * Each test then checks the decoded reply, the intents Robolectric records as started, or the
 * messages the app sent back on "fusion_channel/flutter/…" channels. Containers, route listeners
 * and the engine are static, so `tearDown` clears them after every test.
 */
package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.routing.RouteRegistry;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class FusionHostChannelsTest {
    /**
     * Encodes every message this test sends and decodes what `received` returns, so map equality
     * in the assertions compares plain Java maps.
     */
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;

    @After
    public void tearDown() {
        // Clears the engine cache, containers and route listeners, so the next test's
        // `MainApplication` runs its start again instead of reusing this test's engine.
        StartState.reset();
    }

    /**
     * Arguments alternate key and value and must come in pairs; for example `send("push", "name",
     * "/detail", "type", 1)` posts {name=/detail, type=1}.
     */
    private static Object send(String channel, Object... keysAndValues) {
        Map<String, Object> message = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // Returns the handler's decoded reply; null for handlers that answer nothing.
        return StartState.dart().sendMessage("fusion_channel/host/" + channel, CODEC, message);
    }

    @Test
    public void pushOpensTheNativeScreenAndAFlutterContainerAtTheRoute() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Type 2 opens the native screen, and each args entry becomes an intent extra, so "title"
        // arrives as the string "Map".
        assertNull(send("push", "name", "/native_view", "type", 2, "args", Collections.singletonMap("title", "Map")));
        Intent opened = app.getNextStartedActivity();
        assertEquals(NormalNativeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Map", opened.getStringExtra("title"));

        // Type 1 opens a Flutter container, which carries the route in its "ROUTE_NAME" extra.
        assertNull(send("push", "name", "/detail", "type", 1, "args", Collections.singletonMap("id", 7)));
        opened = app.getNextStartedActivity();
        assertEquals(NormalFlutterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/detail", opened.getStringExtra("ROUTE_NAME"));
        // The push only starts an intent; the container's create message reaches Dart once the
        // activity is actually built from that intent.
        Robolectric.buildActivity(NormalFlutterActivity.class, opened).setup();
        // `received` lists the decoded messages in the order sent; the first on the create channel
        // belongs to this container and carries the pushed name and args.
        Map<?, ?> create = (Map<?, ?>) StartState.dart().received("fusion_channel/flutter/create", CODEC).get(0);
        assertEquals("/detail", create.get("name"));
        assertEquals(Collections.singletonMap("id", 7), create.get("args"));
    }

    @Test
    public void pushOfAnUnknownTypeOrNativeRouteOpensNothing() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A known native route with type 3 starts no activity.
        assertNull(send("push", "name", "/native_view", "type", 3));
        // Type 2 with a route name other than "/native_view" also starts nothing.
        assertNull(send("push", "name", "/elsewhere", "type", 2));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void containersAreSyncedRestoredDestroyedAndGetEvents() {
        // `setup` runs the screen through create and resume, which registers it as a container
        // with its own `uniqueId`.
        ActivityController<NormalFlutterActivity> controller = Robolectric.buildActivity(NormalFlutterActivity.class).setup();
        NormalFlutterActivity screen = controller.get();
        String id = screen.uniqueId();
        List<Object> history = Collections.singletonList(Collections.singletonMap("name", "/a"));

        // `sync` stores this container's history and answers true.
        assertEquals(Boolean.TRUE, send("sync", "uniqueId", id, "history", history));
        Map<String, Object> restored = new HashMap<>();
        restored.put("uniqueId", id);
        restored.put("history", history);
        // `restore` takes a null message and returns one {uniqueId, history} map per synced
        // container; here that is just the one.
        assertEquals(Collections.singletonList(restored), StartState.dart().sendMessage("fusion_channel/host/restore", CODEC, null));

        List<Object> events = new ArrayList<>();
        Function1<Object, Unit> listener = args -> {
            events.add(args);
            return Unit.INSTANCE;
        };
        // Puts the listener straight into the registry under "refresh", so `dispatchEvent` hands
        // it the args map unchanged.
        RouteRegistry.listeners.put("refresh", new LinkedHashSet<>(Collections.singletonList(listener)));
        assertNull(send("dispatchEvent", "name", "refresh", "args", Collections.singletonMap("k", 1)));
        assertEquals(Collections.singletonList(Collections.singletonMap("k", 1)), events);

        // An unknown id answers false and leaves the screen running.
        assertEquals(Boolean.FALSE, send("destroy", "uniqueId", "no-such-page"));
        assertFalse(screen.isFinishing());
        assertEquals(Boolean.TRUE, send("destroy", "uniqueId", id));
        assertTrue(screen.isFinishing());
        // `finish` only marks the screen, so the lifecycle is driven to destroy here; only then
        // does the container tell Dart on the destroy channel, with its id.
        controller.pause().stop().destroy();
        assertEquals(id, ((Map<?, ?>) StartState.dart().received("fusion_channel/flutter/destroy", CODEC).get(0)).get("uniqueId"));
    }
}
