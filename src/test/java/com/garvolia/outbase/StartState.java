package com.garvolia.outbase;

import app.fusion.PageRegistry;
import app.routing.RouteRegistry;
import app.service.AppHolder;
import app.service.BaseRequest;
import app.web2.WebViewUtils;

import io.flutter.embedding.engine.dart.DartSide;

/** The app's start runs once per process; Robolectric makes a new app per test in one process. */
public final class StartState {
    public static DartSide dart() {
        return WebViewUtils.cacheManager.engineRef.getDartExecutor().dartSide();
    }

    /** Forgets the last test's start, so that the next test's MainApplication starts afresh. */
    public static void reset() {
        WebViewUtils.initialized = false;
        WebViewUtils.settingsStore = null;
        WebViewUtils.cacheManager = null;
        AppHolder.instances.clear();
        BaseRequest.pendingEvents.clear();
        PageRegistry.containers.clear();
        RouteRegistry.listeners.clear();
        com.mm.rifle.Global.isInitialized = false;
    }
}
