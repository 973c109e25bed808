package app.sdk;

import android.app.Application;

import com.google.gson.Gson;

import app.analytics.ForegroundTracker;
import app.analytics.LogUploadPolicy;
import app.analytics.Sdk;
import app.boot.LogUploadComponents;
import app.boot.SubtitleMediaHelper;
import app.mwc.MwcAdapter;
import app.radar2.RadarHub;

import java.util.List;

/**
 * The log SDK's setup (Sdk), filled in by MkBootstrap.init. install() sets the SDK up once: its
 * context, app id, version provider, log components, the upload switches (whether log files go up),
 * the sink that posts and uploads logs, and the foreground tracker that wakes the upload loop.
 */
public final class SdkBuilder {
    public String appId;
    public String secret;
    public List interceptors;
    public SubtitleMediaHelper versionProvider;
    public Object callbacks;
    public LogUploadComponents logComponents;
    public MwcAdapter adapter;

    public void install(Application application) {
        synchronized (Sdk.class) {
            if (Sdk.initialized) {
                return;
            }
            Sdk.context = application;
            Sdk.appId = appId;
            Sdk.packageId = application.getPackageName();
            Sdk.config = versionProvider;
            Sdk.components = logComponents;
            Sdk.defaultComponents = logComponents;
            LogUploadPolicy policy = new LogUploadPolicy();
            Sdk.session = policy;
            Sdk.uploadPolicy = policy;
            Sdk.listener = RadarHub.PRIMARY;
            Sdk.gson = new Gson();
            Sdk.initialized = true;
        }
        ForegroundTracker tracker = new ForegroundTracker();
        Sdk.tracker = tracker;
        application.registerActivityLifecycleCallbacks(tracker);
    }
}
