/*
 * Bundles several roles in one class, picked by the constructor and recorded in kind, and reuses
 * the five Object fields with a different type in each role. The getInstance singleton queues
 * ChannelSwitch requests and releases them through fireCallbacks. The BinaryMessenger constructor
 * tracks HttpDns requests, and the provider constructor makes get() build a Repository or Manager.
 * The EventHandler constructor copies files into a cache folder and opens a share chooser, and the
 * SslErrorHandler constructor turns OkHttp results into proceed or cancel. Each method casts
 * fields to its own role's types, so it needs an instance built for that role.
 */
package app.media;

import app.adapter.Adapter;
import app.bridge.ErrorCode;
import app.bridge.HttpDnsApiHost;
import app.bridge.HttpDnsChannelApi;
import app.bridge.HttpDnsError;
import app.bridge.HttpDnsResponseData;
import app.bridge.ResponseWriter;
import app.cache.Cache;
import app.channels.EventSink;
import app.client.ChannelClient;
import app.clock.Clock;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.context.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.diagnostics.util.ChannelEvent;
import app.dispatch.MultiTaskRunner;
import app.errors.ResultChecker;
import app.flags.FlagsFactory;
import okhttp3.Call;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import app.inject.Provider;
import app.io.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import app.lazy.Lazy;
import app.listener.Listener;
import app.manager.Manager;
import app.manager.Reader;
import io.flutter.plugin.common.BinaryMessenger;
import app.plugin.EventHandler;
import app.push.dispatch.LogBuilder;
import app.report.ReportTask;
import app.repository.Repository;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.settings.Settings;
import app.share.Factory;
import app.source.Holder;
import app.source.Source;
import app.source.Wrapper;
import app.store.Store;
import app.strings.StringUtils;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.upload.UploadRequest;
import app.uploader.Uploader;

import fep.FeatureFlags;

import auth2.AuthClient;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class ShareManager implements HttpDnsApiHost, Listener, Source, Callback {
    /**
     * Published only after every field is set in getInstance, and volatile so the unsynchronized
     * first null check sees a fully built object.
     */
    public static volatile ShareManager instance;
    /**
     * Fixed per constructor: 0 for the singleton, 1 for the HttpDns bridge, 4 for sharing and 6
     * for the SSL callback. The provider constructor lets the caller choose it, and there only the
     * value 2 changes what get() builds.
     */
    public final int kind;

    /**
     * Role-dependent slots. In the singleton they hold the cached Network, the network callback,
     * the ConnectivityManager, the ChannelSwitch list and the timeout Timer. In the share role
     * they hold the Context, an optional Activity, the EventHandler, a lazy FileProvider authority
     * and a lazy flag value.
     */
    public Object context;
    public Object primary;
    public Object secondary;
    public Object pending;
    public Object extra;

    public ShareManager(int kind) {
        this.kind = kind;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from building two. The result has kind 0, an
     * empty ChannelSwitch list and nothing else set.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    ShareManager manager = new ShareManager(0);
                    manager.context = null;
                    manager.primary = null;
                    manager.secondary = null;
                    manager.pending = new ArrayList();
                    manager.extra = null;
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Builds an error response for requestId that carries only the error and, when headers is
     * non-null, a copy of its entries cast to String keys and values; a non-String entry throws
     * ClassCastException. The copy's initial capacity is mapCapacity of the entry count, raised to
     * at least 16, so 3 headers give 5 and then 16.
     */
    public static HttpDnsResponseData buildRequest(long requestId, ErrorCode errorCode, String message, String details, LinkedHashMap headers) {
        Iterable entries;
        Map map;
        if (headers != null && (entries = headers.entrySet()) != null) {
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
            int size = capacity < 16 ? 16 : capacity;
            map = new LinkedHashMap(size);
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                map.put((String) entry.getKey(), (String) entry.getValue());
            }
        } else {
            map = null;
        }
        HttpDnsResponseData wrapper = new HttpDnsResponseData(requestId, map, null, new HttpDnsError(errorCode, message, details), null, null, null, null);
        return wrapper;
    }

    /**
     * Returns the text before the first slash, or "*" for null or slash-free input: "image/png"
     * gives "image" and "text" gives "*". shareFiles uses it to compare MIME type categories.
     */
    public static String getDomain(String url) {
        return (url == null || !StringsKt.contains(url, "/", false)) ? "*" : url.substring(0, StringsKt.indexOf(url, "/", 0, false));
    }

    /**
     * Completes the switch at once with the cached Network when there is one. Otherwise it queues
     * the switch and may start a background FutureTask running MultiTaskRunner with this manager
     * and the given context. The whole method holds this object's lock, and the inner synchronized
     * block re-enters that same lock.
     */
    public void requestNetwork(Context context, ChannelSwitch channelSwitch) {
        synchronized (this) {
            Network network = (Network) this.context;
            if (network != null) {
                channelSwitch.switchChannel(network, true);
                return;
            }
            synchronized (this) {
                try {
                    ((ArrayList) this.pending).add(channelSwitch);
                } catch (Exception exception) {
                    LogUtil.error(exception);
                }
            }
            // Starts the task when no network callback is registered, or when this switch is the
            // only one waiting. The first caller sees size 1 and starts it. A second caller with a
            // callback registered sees size 2 and just waits for fireCallbacks.
            if (((AppContextHolder) this.primary) == null || ((ArrayList) this.pending).size() < 2) {
                ChannelClient client = new ChannelClient(21);
                FutureTask task = new FutureTask(new MultiTaskRunner(this, context, 29, false), client);
                new Thread(task).start();
            }
        }
    }

    /**
     * Cancels and forgets the timeout Timer first, so a pending TimeoutTask no longer runs, then
     * passes the same network and success flag to every queued switch in arrival order and empties
     * the queue. With success false, each switch reports code 410003 to its callback instead of
     * sending. Exceptions are logged, not rethrown.
     */
    public synchronized void fireCallbacks(boolean success, Network network) {
        try {
            Timer timer = (Timer) this.extra;
            if (timer != null) {
                timer.cancel();
                this.extra = null;
            }
            Iterator it = ((ArrayList) this.pending).iterator();
            while (it.hasNext()) {
                ChannelSwitch channelSwitch = (ChannelSwitch) it.next();
                channelSwitch.switchChannel(network, success);
            }
            ((ArrayList) this.pending).clear();
        } catch (Exception exception) {
            LogUtil.error(exception);
        }
    }

    /**
     * Returns the singleton to its starting state. It cancels the timeout, unregisters the network
     * callback when both it and the ConnectivityManager are present, and drops the cached Network.
     * Queued switches are discarded without being called, so their callbacks get neither success
     * nor failure.
     */
    public synchronized void reset() {
        try {
            Timer timer = (Timer) this.extra;
            if (timer != null) {
                timer.cancel();
                this.extra = null;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) this.secondary;
            if (connectivityManager != null) {
                AppContextHolder callback = (AppContextHolder) this.primary;
                if (callback != null) {
                    connectivityManager.unregisterNetworkCallback(callback);
                }
            }
            this.secondary = null;
            this.primary = null;
            this.context = null;
            ((ArrayList) this.pending).clear();
        } catch (Exception exception) {
            LogUtil.error(exception);
        }
    }

    /**
     * Looks up the request by key in the HttpDns role's pending map; an unknown key does nothing.
     * A found writer is finished with a CANCELED error whose details name its requestId and whose
     * requestId field is -1. Then the OkHttp Call stored under its label is removed and cancelled,
     * with a null label read as an empty string, but only when secondary holds a TaskConfig.
     */
    public void cancelRequest(String requestKey) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.pending;
        ResponseWriter writer = (ResponseWriter) map.get(requestKey);
        if (writer != null) {
            ErrorCode code = ErrorCode.CANCELED;
            String details = "requestId=".concat(writer.requestId);
            // getClass() acts as a null check: a null plugin throws NullPointerException before
            // the writer is finished.
            writer.plugin.getClass();
            writer.finish(buildRequest(-1L, code, "Request canceled", details, null));
            TaskConfig config = (TaskConfig) this.secondary;
            if (config != null) {
                String label = writer.label;
                if (label == null) {
                    label = "";
                }
                ConcurrentHashMap requests = (ConcurrentHashMap) config.requests;
                Call call = (Call) requests.remove(label);
                if (call != null) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * In the provider role, kind 2 resolves five providers, reading secondary through
     * UploadRequest.get, and builds a Repository from them. Every other kind takes the Manager
     * branch. That branch needs context and primary to be Holders read by value, and secondary,
     * pending and extra to be Providers.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 2:
                Executor executor = (Executor) ((Provider) context).get();
                Settings settings = (Settings) ((Provider) primary).get();
                Uploader impl = (Uploader) ((UploadRequest) secondary).get();
                Cache taskStateSystem = (Cache) ((Provider) pending).get();
                Clock worker = (Clock) ((Provider) extra).get();
                return new Repository(executor, settings, impl, taskStateSystem, worker);
            default:
                CoroutineContext coroutineContext = (CoroutineContext) ((Holder) context).value;
                AuthClient overriddenSymbols = (AuthClient) ((Holder) primary).value;
                Store executorWrapper = (Store) ((Provider) secondary).get();
                Reader publisherMonitor = (Reader) ((Provider) pending).get();
                Provider posterior = (Provider) extra;
                // An extra that already is an Adapter is passed as it is; any other Provider is
                // wrapped in a Wrapper, so Manager always receives an Adapter.
                Adapter lazyFlow = posterior instanceof Adapter ?
                        (Adapter) posterior : new Wrapper(posterior);
                return new Manager(coroutineContext, overriddenSymbols, executorWrapper, publisherMonitor, lazyFlow);
        }
    }

    /**
     * Prefers the attached Activity and falls back to the stored Context; either way the folder is
     * share_plus under that context's cache directory. The folder is not created here.
     */
    public File getShareDir() {
        Activity activity = (Activity) this.primary;
        Context context = activity;
        if (activity == null) {
            context = (Context) this.context;
        }
        return new File(context.getCacheDir(), "share_plus");
    }

    /**
     * Shares plain text through a system chooser. The chooser gets an IntentSender for a broadcast
     * to SharePlusPendingIntent, so the component the user picks is reported to that receiver. The
     * PendingIntent flags are a fixed bit ORed with the lazily computed int in extra.
     */
    public void shareText(String text, String subject) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        if (subject != null) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        Context context = (Context) this.context;
        int flags = 0x8000000 | ((int) ((Number) ((Lazy) this.extra).getValue()).intValue());
        Intent chooser = Intent.createChooser(intent, null, PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class), flags).getIntentSender());
        Intrinsics.checkNotNull(chooser);
        startChooser(chooser);
    }

    /**
     * Shares files by copying each path into the share folder and sending FileProvider URIs for
     * the copies, after deleting old copies from earlier shares. A source already inside the
     * folder is rejected with IOException before anything is copied for it.
     */
    public void shareFiles(List paths, List mimeTypes, String text, String subject) throws IOException {
        File shareDir = getShareDir();
        File[] files = shareDir.listFiles();
        // Deletion happens only when the folder exists and lists at least one entry. An empty
        // folder is left in place, and a missing one is recreated below before the first copy.
        if (shareDir.exists() && files != null && files.length != 0) {
            for (File file : files) {
                file.delete();
            }
            shareDir.delete();
        }
        ArrayList uris = new ArrayList(paths.size());
        for (String filePath : (Iterable<String>) paths) {
            File sourceFile = new File(filePath);
            Context context = (Context) this.context;
            boolean contains = false;
            // If either canonical path cannot be computed, the IOException is swallowed and the
            // file counts as outside the folder, so it is still copied.
            try {
                String canonicalPath = sourceFile.getCanonicalPath();
                Intrinsics.checkNotNull(canonicalPath);
                String path = getShareDir().getCanonicalPath();
                Intrinsics.checkNotNullExpressionValue(path, "getCanonicalPath(...)");
                // Prefix test on canonical paths: with the folder at /x/cache/share_plus, a source
                // at /x/cache/share_plus/a.png matches and is rejected.
                if (StringsKt.startsWith(canonicalPath, path, false)) {
                    contains = true;
                }
            } catch (IOException ignored) {
            }
            if (contains) {
                throw new IOException(StringUtils.concat("Shared file can not be located in '", getShareDir().getCanonicalPath(), "'"));
            }
            File targetDir = getShareDir();
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            // The copy keeps only the source's file name, so a later path with the same name
            // overwrites the earlier copy and both URIs point to that one file.
            File newPath = new File(targetDir, sourceFile.getName());
            FileUtils.copy(sourceFile, newPath);
            // The URI is built with the Activity when one is attached, else with the Context, and
            // with the FileProvider authority taken from the lazy value in pending.
            Activity activity = (Activity) this.primary;
            if (activity != null) {
                context = activity;
            }
            uris.add(FileProvider.getUriForFile(context, newPath, (String) ((Lazy) this.pending).getValue()));
        }
        Intent intent = new Intent();
        // With no files and non-blank text, the call becomes a plain text share and returns. With
        // no files and null or blank text, it continues and sends SEND_MULTIPLE with an empty
        // stream list.
        boolean textOnly = uris.isEmpty() && text != null && !StringsKt.isBlank(text);
        if (textOnly) {
            shareText(text, subject);
            return;
        }
        String type = "*/*";
        if (uris.size() == 1) {
            if (mimeTypes != null && !mimeTypes.isEmpty()) {
                type = (String) CollectionsKt.first(mimeTypes);
            }
            intent.setAction("android.intent.action.SEND");
            intent.setType(type);
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(uris));
        } else {
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            // Keeps */* when the MIME types belong to different categories
            resolveType:
            if (mimeTypes != null && !mimeTypes.isEmpty()) {
                if (mimeTypes.size() == 1) {
                    type = (String) CollectionsKt.first(mimeTypes);
                } else {
                    String common = (String) CollectionsKt.first(mimeTypes);
                    int lastIndex = CollectionsKt.getLastIndex(mimeTypes);
                    // Always true here, since this branch has at least two types; i runs from 1 to
                    // the last index inclusive.
                    if (1 <= lastIndex) {
                        int i = 1;
                        while (true) {
                            if (!Intrinsics.areEqual(common, mimeTypes.get(i))) {
                                if (!getDomain(common).equals(getDomain((String) mimeTypes.get(i)))) {
                                    break resolveType;
                                }
                                common = getDomain((String) mimeTypes.get(i)).concat("/*");
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    type = common;
                }
            }
            intent.setType(type);
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        }
        // Text and subject are attached next to the files when given; unlike in shareText, blank
        // text is still attached here.
        if (text != null) {
            intent.putExtra("android.intent.extra.TEXT", text);
        }
        if (subject != null) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        intent.addFlags(1);
        // Uses the same chooser callback as shareText, built from the stored Context even when an
        // Activity is attached.
        Context senderContext = (Context) this.context;
        int flags = 0x8000000 | ((int) ((Number) ((Lazy) this.extra).getValue()).intValue());
        Intent chooser = Intent.createChooser(intent, null, PendingIntent.getBroadcast(senderContext, 0, new Intent(senderContext, SharePlusPendingIntent.class), flags).getIntentSender());
        Activity activity = (Activity) this.primary;
        Context lookupContext = activity;
        if (activity == null) {
            lookupContext = (Context) this.context;
        }
        // Finds every activity that resolves the chooser intent and grants each of those packages
        // access to each copied URI with mode 3. It uses the Activity when one is attached, else
        // the Context.
        List<ResolveInfo> queryIntentActivities = lookupContext.getPackageManager().queryIntentActivities(chooser, 65536);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
        for (ResolveInfo info : queryIntentActivities) {
            String packageName = info.activityInfo.packageName;
            for (Uri uri : (ArrayList<Uri>) uris) {
                Activity current = (Activity) this.primary;
                Context grantContext = current;
                if (current == null) {
                    grantContext = (Context) this.context;
                }
                grantContext.grantUriPermission(packageName, uri, 3);
            }
        }
        Intrinsics.checkNotNull(chooser);
        startChooser(chooser);
    }

    /**
     * With an Activity, the chooser starts for a result under request code 22643. Without one, it
     * adds a flag, first emits the unavailable event on the EventHandler sink, and then starts
     * from the stored Context. The compareAndSet lets only the caller that flips handled from
     * false to true emit the event, and the sink is then cleared.
     */
    public void startChooser(Intent intent) {
        Activity activity = (Activity) this.primary;
        if (activity != null) {
            activity.startActivityForResult(intent, 22643);
            return;
        }
        intent.addFlags(268435456);
        EventHandler handler = (EventHandler) this.secondary;
        if (handler.handled.compareAndSet(false, true)) {
            EventSink sink = handler.sink;
            if (sink != null) {
                sink.success("dev.fluttercommunity.plus/share/unavailable");
                handler.sink = null;
            }
        }
        ((Context) this.context).startActivity(intent);
    }

    @Override
    public void onFailure(Call call, IOException error) {
        // In the SSL callback role, any transport failure cancels the pending SSL error, so the
        // WebView does not load the page. Unless the host contains the fixed log host string, a
        // ReportTask with the origin URI, host, error, url and detail is launched on the IO
        // dispatcher. Failures to launch go to ResultChecker.report.
        SslErrorHandler handler = (SslErrorHandler) this.context;
        if (handler != null) {
            handler.cancel();
        }
        error.getMessage();
        if (!((String) this.primary).contains("api-log.app.example")) {
            try {
                String host = (String) this.primary;
                URI originUri = (URI) this.secondary;
                String detail = (String) this.pending;
                String url = (String) this.extra;
                try {
                    GlobalScope globalScope = GlobalScope.INSTANCE;
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    ReportTask reportTask = new ReportTask(null, originUri, host, error, url, detail);
                    BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, reportTask);
                } catch (Throwable failure) {
                    ResultChecker.report(failure);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        // Decides the pending SSL error from the status. Statuses 300 to 303, 307 and 308, and any
        // other status whose response has a body, reach the proceed at the end; a 200 with a body
        // is one example. Any other status without a body cancels the error and returns.
        int statusCode = httpResponse.code();
        SslErrorHandler handler = (SslErrorHandler) this.context;
        if (statusCode != 307 && statusCode != 308) {
            switch (statusCode) {
                case 300:
                case 301:
                case 302:
                case 303:
                    break;
                default:
                    // This break leaves the switch and reaches proceed; only responses without a
                    // body go on to cancel.
                    if (okhttp3.internal.http.HttpHeaders.hasBody(httpResponse)) {
                        break;
                    }
                    // With no SSL handler, a response without a body just returns, neither
                    // proceeding nor cancelling.
                    if (handler != null) {
                        handler.cancel();
                        String host = (String) this.primary;
                        String detail = (String) this.pending;
                        String url = (String) this.extra;
                        try {
                            // The successThenCancel log with host, url and detail is sent only
                            // while FeatureFlags.isEnabled() is false. Either way the method
                            // returns without proceeding, and a logging failure goes to
                            // ResultChecker.report.
                            if (!FeatureFlags.isEnabled()) {
                                String tag = "app-web";

                                LogBuilder builder = android.support.v4.media.LogFactory.create(tag);
                                builder.tag = "dns_log_fep";
                                builder.add(ChannelEvent.ofErrorMsg(host));
                                builder.add(ChannelEvent.ofAction("successThenCancel"));
                                builder.add(ChannelEvent.ofUrl(url));
                                builder.message = detail;
                                builder.send();
                            }
                            return;
                        } catch (Throwable failure) {
                            ResultChecker.report(failure);
                            return;
                        }
                    }
                    return;
            }
        }
        // Redirects and accepted responses let the page continue loading
        if (handler != null) {
            handler.proceed();
        }
    }

    /**
     * In the provider role, the five providers are stored as given. kind picks the branch in
     * get(): 2 builds a Repository and any other value builds a Manager.
     */
    public ShareManager(Provider context, Provider primary, Provider secondary, Provider pending, Provider extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.pending = pending;
        this.extra = extra;
    }

    /**
     * In the share role, primary starts null, so the stored Context is used until an Activity is
     * placed there. pending lazily yields the FileProvider authority and extra the int ORed into
     * the PendingIntent flags; both are computed on first use.
     */
    public ShareManager(Context context, EventHandler handler) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handler, "manager");
        this.context = context;
        this.primary = null;
        this.secondary = handler;
        this.pending = LazyKt.lazy(new Factory(4, this));
        this.extra = LazyKt.lazy(new FlagsFactory(1));
    }

    /**
     * The HttpDns bridge role puts a main-looper Handler in primary, an empty concurrent map of
     * ResponseWriters keyed by request for cancelRequest, and a channel API over the messenger in
     * extra. secondary stays null, so cancelRequest skips Call cancellation until a TaskConfig is
     * set there.
     */
    public ShareManager(Context context, BinaryMessenger binaryMessenger) {
        this.kind = 1;
        Handler handler = new Handler(Looper.getMainLooper());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.context = context;
        this.primary = handler;
        this.pending = new ConcurrentHashMap();
        this.extra = new HttpDnsChannelApi(binaryMessenger);
    }

    /**
     * In the SSL callback role, keeps the handler and the request details that onFailure and
     * onResponse read.
     */
    public ShareManager(SslErrorHandler sslErrorHandler, String host, URI uri, String detail, String url, WebView webView) {
        this.kind = 6;
        this.context = sslErrorHandler;
        this.primary = host;
        this.secondary = uri;
        this.pending = detail;
        this.extra = url;
    }
}
