package app.sdk;

import android.app.Application;

import com.google.gson.Gson;

import app.analytics.ForegroundTracker;
import app.analytics.LogUploadPolicy;
import app.analytics.Sdk;
import app.analytics.UploadHub;
import app.analytics.UploadScheduler;
import app.boot.LogUploadComponents;
import app.boot.SubtitleMediaHelper;
import app.dispatch.FileWriteState;
import app.dispatch.UploadTask;
import app.mwc.MwcAdapter;
import app.publish.PublishTask;
import app.radar2.RadarHub;
import app.route.NativeChannelHandler;
import app.web2.WebViewUtils;

import com.mm.mmfile.MMFileManager;
import com.mm.mmfile.core.FileWriteConfig;

import java.io.File;

import java.util.List;
import java.util.concurrent.TimeUnit;

import scheduler.TaskScheduler;

/**
 * The log SDK's setup (Sdk), filled in by MkBootstrap.init. install() sets the SDK up once: its
 * context, app id, version provider, log components, the upload switches (whether log files go up),
 * the sink that posts and uploads logs, the batch upload loop, the log-file SDK's offline logs, and the foreground
 * tracker that wakes the upload loop.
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
            // The batch loop: PublishTask(1) posts the queued logs each interval (it reschedules itself when the server asks).
            UploadHub hub = UploadHub.getInstance();
            if (hub.delegate == null) {
                hub.delegate = new UploadScheduler();
            }
            UploadScheduler scheduler = (UploadScheduler) hub.delegate;
            scheduler.future = TaskScheduler.schedule(new PublishTask(1, scheduler), 0, scheduler.queue.interval, TimeUnit.SECONDS);
            // The log-file SDK's offline logs go up on its clock through the log SDK's file upload (NativeChannelHandler's
            // FileUploader role: LogUploadComponents.uploadLogFile); ForegroundTracker pushes them early on going to the background.
            FileWriteState offline = new FileWriteState();
            offline.writeConfig = new FileWriteConfig(new File(application.getFilesDir(), "mmfile").getPath(), "offline", 10);
            offline.fileNames = new String[]{"offline"};
            offline.helper = new UploadTask();
            offline.helper.uploader = new NativeChannelHandler(0);
            offline.helper.timestamp = 300;
            MMFileManager.register(offline);
        }
        ForegroundTracker tracker = new ForegroundTracker();
        // Set up from a shown screen (MKConfigAPI.setup): the screens started before it count too.
        tracker.startedCount = WebViewUtils.settingsStore != null ? WebViewUtils.settingsStore.startedCount : 0;
        Sdk.tracker = tracker;
        application.registerActivityLifecycleCallbacks(tracker);
    }
}
