/*
 * A Flutter container activity that runs on the engine from CacheManager.current and reports its
 * lifecycle to Flutter. onCreate reuses a FusionFragment found under the "flutter_fragment" tag,
 * registers the activity in PageRegistry and sends a create message. onDestroy unregisters it and
 * sends a destroy message keyed by the same uniqueId. The FusionContainer getters read from the
 * fragment and fall back to defaults when it is null.
 */
package com.melvono.fusion.container;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import activity.ActivityBridge;
import app.fusion.PageRegistry;
import channel.CacheManager;

import fusion.FusionContainer;
import fusion.FusionFragment;

public class FusionFragmentActivity extends FlutterFragmentActivity implements FusionContainer {
    public FusionFragment flutterFragment;
    /**
     * Generated per instance, so a recreated activity gets a new id and Flutter sees a new
     * create/destroy pair.
     */
    public final String uniqueId = UUID.randomUUID().toString();
    public final ArrayList history = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate runs first so a fragment restored from saved state is already in the
        // manager; if none matches, the field stays null and the getters return defaults.
        if (flutterFragment == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("flutter_fragment");
            if (fragment instanceof FusionFragment) {
                flutterFragment = (FusionFragment) fragment;
            }
        }

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        PageRegistry.add(this);
        sendCreate();
    }

    /** Tells Flutter that this container opened, with the route the intent asks for (ROUTE_NAME, ROUTE_ARGS). */
    private void sendCreate() {
        CacheManager manager = CacheManager.current;
        String name = getIntent().getStringExtra("ROUTE_NAME");
        // Nothing is sent without a manager, a create channel or a route name; the activity still
        // opens.
        if (manager == null || manager.create == null || name == null) {
            return;
        }
        Serializable args = getIntent().getSerializableExtra("ROUTE_ARGS");
        Map<String, Object> message = new HashMap<>();
        message.put("uniqueId", uniqueId);
        message.put("name", name);
        // Args that are not a Map are sent as null.
        message.put("args", args instanceof Map ? args : null);
        manager.create.send(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageRegistry.remove(this);
        CacheManager manager = CacheManager.current;
        // The destroy message does not depend on whether sendCreate sent anything.
        if (manager != null && manager.destroy != null) {
            Map<String, Object> message = new HashMap<>();
            message.put("uniqueId", uniqueId);
            manager.destroy.send(message);
        }
    }

    /** The app's shared engine (MainApplication's), so every container runs on one engine. */
    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        CacheManager manager = CacheManager.current;
        return manager != null ? manager.engineRef : null;
    }

    /** With the engine attached, a container that sets up channels gets the engine's messenger. */
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        if (this instanceof ActivityBridge) {
            ((ActivityBridge) this).configureFlutterChannel(flutterEngine.getDartExecutor().getBinaryMessenger());
        }
    }

    @Override
    public final String uniqueId() {
        return uniqueId;
    }

    @Override
    public final ArrayList history() {
        return history;
    }

    @Override
    public final boolean skipExitAnimation() {
        return false;
    }

    @Override
    public final void onFragmentReady() {
        if (flutterFragment != null) {
            flutterFragment.onFragmentReady();
        }
    }

    @Override
    public final ArrayList getPlugins() {
        if (flutterFragment != null) {
            final ArrayList plugins = flutterFragment.plugins;
            if (plugins != null) {
               return plugins;
            }
        }
        // A new empty list is returned on each call when there is no fragment or plugin list, so
        // additions to it are not kept.
        return new ArrayList<>();
    }

    @Override
    public final boolean isTransparent() {
        // True only when the background mode's enum name is exactly "transparent".
        return getBackgroundMode().name().equals("transparent");
    }

    @Override
    public final String getInitialRoute() {
        if (flutterFragment != null) {
            return flutterFragment.initialRoute;
        }
        return null;
    }

    @Override
    public final boolean isDismissable() {
        if (flutterFragment != null) {
            return flutterFragment.dismissable;
        }
        return false;
    }

    @Override
    public final void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        // Only descriptions with a non-empty label are forwarded.
        CharSequence label = taskDescription != null ? taskDescription.getLabel() : null;
        // A null description also has a null label and is dropped.
        if (label != null && label.length() != 0) {
            super.setTaskDescription(taskDescription);
        }
    }

}
