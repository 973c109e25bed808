/*
 * Bundles several unrelated helpers that share three untyped fields (m, s, callback), whose
 * meaning depends on how the instance was built: the Flutter URL-launcher handlers, a MediaCodec
 * wrapper, a trimmed line reader, a singleton that fetches element configs for view tracking, and
 * an OkHttp callback that streams responses to a ResponseWriter. Each method casts the fields to
 * the types its own role needs, so calling a method from a different role on the same instance
 * ends in a ClassCastException. In the tracking path, retrieveData serves a cached list or
 * schedules a task, fetchElements posts the request, and onResults tracks views or fetches again
 * while ViewTracker.retryCount is above zero.
 */
package app.launcher;

import app.auth.GotoManager;
import app.bridge.ResponseWriter;
import app.callback.TaggedCallback;
import app.core.TrackerUtils;
import logging.PreferenceStore;
import app.core.TaskExecutor;
import app.event.ConfigBean;
import app.jobs.TaggedTask;
import app.net2.GatewayClient;
import app.request.HttpRequester;
import app.service.ViewTracker;
import app.task.TaskConfig;
import config.EventConfig;

import analytics.BridgeLoader;






import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.Headers;



import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;



import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;





import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import api.GatewayApi;
import app.web.CallbackFlags;
import app.web.NoActivityException;
import app.web.RequestOptions;
import app.web.UrlLauncherCodec;
import app.web.WebViewMethodHandler;

public final class BridgeHelper implements ElementConfigListener, Callback {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * singleton.
     */
    public static volatile BridgeHelper sInstance;

    /**
     * The codec in the MediaCodec role, the BufferedReader in the line-reader role, the
     * application Context for the singleton, and the TaskConfig in the HTTP-callback role.
     */
    public Object m;
    /**
     * The input buffer array (codec), the pending-line deque (reader), the cached element list
     * (singleton), the Context (canLaunchUrl), the page View (onResults), or the pending-call key
     * (HTTP callback).
     */
    public Object s;
    /**
     * The launching Activity, the output buffer array (codec), the peeked line (reader), the
     * main-thread Handler (singleton), the EventConfig (onResults), or the ResponseWriter (HTTP
     * callback).
     */
    public Object callback;


    /**
     * The parameter named callback shadows the field: callback.flag reads the CallbackFlags
     * argument, while this.callback is the Activity that starts both intents.
     */
    public Boolean launchUrl(String url, Boolean baseMode, RequestOptions options, CallbackFlags callback) {
        if ((Activity) this.callback == null) {
            throw new NoActivityException();
        }

        Map headersMap = options.headers;
        Bundle headersBundle = toBundle(headersMap);
        // A custom-tab view intent is tried only when every header is one of the four names below,
        // compared case-insensitively; an empty header map also qualifies, and any other header
        // sends the URL straight to the in-app web view.
        if (baseMode) {

            // Custom tabs only support these headers
            boolean onlyBaseHeaders = true;
            for (String key : (Set<String>) headersMap.keySet()) {
                String lowerCaseKey = key.toLowerCase(Locale.US);
                switch (lowerCaseKey) {
                    case "accept":
                    case "content-language":
                    case "content-type":
                    case "accept-language":
                        break;
                    default:
                        onlyBaseHeaders = false;
                }
            }

            if (onlyBaseHeaders) {
                Uri parsedUrl = Uri.parse(url);
                Context context = (Activity) this.callback;

                Intent intent = new Intent("android.intent.action.VIEW").putExtra("android.support.customtabs.extra.SESSION", (android.os.Parcelable) null);
                // Title visibility is 1 (shown) when the flag is true and 0 otherwise.
                int titleVisibility = callback.flag.booleanValue() ? 1 : 0;
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility);

                intent.putExtra("com.android.browser.headers", headersBundle);

                try {
                    intent.setData(parsedUrl);
                    context.startActivity(intent);
                    return Boolean.TRUE;
                } catch (ActivityNotFoundException e) {
                    // falls back to the in-app web view below
                }
            }
        }

        // Reached when baseMode is off, a header outside the allowed set is present, or no
        // activity accepted the view intent; false is returned only when this launch fails as
        // well.
        Intent intent = new Intent(((Activity) this.callback), WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("enableJavaScript", options.cacheEnabled)
                .putExtra("enableDomStorage", options.clearHistory)
                .putExtra("com.android.browser.headers", headersBundle);

        try {
            ((Activity) this.callback).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    /**
     * Every value is cast to String, so a map holding a non-String value throws
     * ClassCastException; keys with null values are stored as null strings.
     */
    public static Bundle toBundle(Map bundle) {
        Bundle obj = new Bundle();
        for (String key : (Set<String>) bundle.keySet()) {
            obj.putString(key, (String) bundle.get(key));
        }
        return obj;
    }

    /**
     * Registers one handler per launcher method, each given the api and the index of its method;
     * passing a null api clears all five handlers, which detaches this object from the messenger.
     */
    public static void setUp(BinaryMessenger binaryMessenger, BridgeHelper api) {
        MessageCodec messageCodec = UrlLauncherCodec.INSTANCE;
        BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", messageCodec);
        if (api != null) {
            channel.setMessageHandler(new WebViewMethodHandler(api, 0 /* canLaunchUrl */));
        } else {
            channel.setMessageHandler(null);
        }


        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", messageCodec);
        if (api != null) {
            channel2.setMessageHandler(new WebViewMethodHandler(api, 1 /* launchUrl */));
        } else {
            channel2.setMessageHandler(null);
        }


        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", messageCodec);
        if (api != null) {
            channel3.setMessageHandler(new WebViewMethodHandler(api, 2 /* openUrlInApp */));
        } else {
            channel3.setMessageHandler(null);
        }


        BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", messageCodec);
        if (api != null) {
            channel4.setMessageHandler(new WebViewMethodHandler(api, 3 /* supportsCustomTabs */));
        } else {
            channel4.setMessageHandler(null);
        }


        BasicMessageChannel channel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", messageCodec);
        if (api != null) {
            channel5.setMessageHandler(new WebViewMethodHandler(api, 4 /* closeWebView */));
        } else {
            channel5.setMessageHandler(null);
        }
    }

    /**
     * A non-empty cached list in s is delivered synchronously on the caller's thread; an empty or
     * null cache queues a TaggedTask on the shared executor instead. Failures are logged, not
     * thrown.
     */
    public void retrieveData(ElementConfigListener callback) {
        try {
            Object cached = this.s;
            if (cached != null && !((List) cached).isEmpty()) {
                callback.onResults((List) this.s);
            } else {
                // 异步执行
                TaskExecutor.getInstance();
                // TaskExecutor.getInstance() is called just before the static executor field is
                // read.
                TaggedTask job = new TaggedTask(23, this, callback);
                TaskExecutor.executor.execute(job);
            }

        } catch (Exception e) {
            TrackerUtils.logError(e);
        }
    }

    /**
     * Posts clientSource and projectScheme as the request body; the reply reaches the TaskConfig
     * built with the given GotoManager through a TaggedCallback.
     */
    public void fetchElements(GotoManager run) {
        try {
            JSONObject pointParam = new JSONObject();
            pointParam.put("clientSource", "android");
            // The preference store is created lazily here if nothing has set it yet.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore(8, false);
            }
            PreferenceStore preferenceStore = PreferenceStore.instance;
            pointParam.put("projectScheme", (String) preferenceStore.name);

            HashMap params = TrackerUtils.toMap(pointParam);
            HttpRequester api = (HttpRequester) BridgeLoader.getBridge(GatewayApi.class);

            // Build URL
            String uri = "https://point-gateway.example/javapoints/m/point/report/getElements";
            // The gateway path replaces the default URL only when a bridge is registered and
            // GatewayClient.baseUrl is non-empty.
            if ((HttpRequester) BridgeLoader.getBridge(GatewayApi.class) != null) {
                String hosturl = GatewayClient.baseUrl;
                if (!TextUtils.isEmpty(hosturl)) {
                    uri = hosturl + "/datawarehouse/Outbase/point/report/noencrypt/getElements";
                }
            }
            TaskConfig onResult = new TaskConfig(this, run, 11, false);

            if (api != null) {
                RequestBody requestBody = api.createBody(uri, params);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(uri);
                requestBuilder.method("POST", requestBody);
                Request request = requestBuilder.build();
                api.client.newCall(request).enqueue(new TaggedCallback(11, onResult));
                return;
            }
            // Without a registered HttpRequester no request is sent; the caller gets no callback,
            // and only this error is logged.
            TrackerUtils.logError(new IllegalStateException("请在MATConfigOptions中增加MATHttpRequest的实现配置"));
            return;
        } catch (Exception e2) {
            TrackerUtils.logError(e2);
            return;
        }
    }

    public MediaFormat f() {
        return ((MediaCodec) this.m).getOutputFormat();
    }

    /**
     * From API 21 the codec returns the buffer directly; older releases index the cached output
     * array in callback, which j refreshes.
     */
    public ByteBuffer p(int outputIndex) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            return ((MediaCodec) this.m).getOutputBuffer(outputIndex);
        }
        return ((ByteBuffer[]) this.callback)[outputIndex];
    }

    /**
     * Older releases read the input buffer array held in s, which must have been passed to the
     * three-argument constructor.
     */
    public ByteBuffer n(int outputIndex) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            return ((MediaCodec) this.m).getInputBuffer(outputIndex);
        }
        return ((ByteBuffer[]) this.s)[outputIndex];
    }

    /**
     * Arguments are forwarded in this order: the first int as the buffer index, zero offset, the
     * second int as the byte count, the long as presentation time, and the last int as flags.
     */
    public void c(int timeUs, final int duration, int size, long flags) {
        ((MediaCodec) this.m).queueInputBuffer(timeUs, 0, duration, flags, size);
    }

    public void k(int outputIndex, boolean render) {
        ((MediaCodec) this.m).releaseOutputBuffer(outputIndex, render);
    }

    public void h(int outputIndex, long renderTime) {
        ((MediaCodec) this.m).releaseOutputBuffer(outputIndex, renderTime);
    }

    /**
     * Polls without waiting and loops only on -3 (output buffers changed), so the caller gets a
     * buffer index or another status such as -1 (try again later) or -2 (format changed). Before
     * API 21 the new output array is stored in callback so that p reads current buffers.
     */
    public int j(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        while (true) {
            MediaCodec mediaCodec = (MediaCodec) this.m;
            dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            if (dequeueOutputBuffer == -3 && android.os.Build.VERSION.SDK_INT < 21) {
                this.callback = mediaCodec.getOutputBuffers();
            }
            if (dequeueOutputBuffer != -3) {
                return dequeueOutputBuffer;
            }
        }
    }

    /**
     * The buffer arrays are dropped first, stop runs only on API 30 to 32, and the finally block
     * makes release happen even if stop throws.
     */
    public void release() {
        MediaCodec mediaCodec = (MediaCodec) this.m;
        this.s = null;
        this.callback = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= 30 && android.os.Build.VERSION.SDK_INT < 33) {
                mediaCodec.stop();
            }

        } finally {
            mediaCodec.release();
        }
    }

    public void b(Bundle params) {
        ((MediaCodec) this.m).setParameters(params);
    }

    public void o(Surface surface) {
        ((MediaCodec) this.m).setOutputSurface(surface);
    }

    public void m(int mode) {
        ((MediaCodec) this.m).setVideoScalingMode(mode);
    }


    /**
     * A zero timeout makes this return -1 at once when no input buffer is free.
     */
    public int i() {
        return ((MediaCodec) this.m).dequeueInputBuffer(0);
    }

    public void flush() {
        ((MediaCodec) this.m).flush();
    }

    /**
     * Checks whether an activity other than the system fallback can handle the url.
     */
    public Boolean canLaunchUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // Here s must be a Context; the view intent is resolved against its package manager
        // without starting anything.
        ComponentName cn = intent.resolveActivity(((Context) this.s).getPackageManager());
        String activityPackageName = (cn == null) ? null : cn.toShortString();
        if (activityPackageName == null) {
            return false;
        }
        // The system fallback activity counts as no handler, so a URL that resolves only there
        // reports false.
        if ("{com.android.fallback/com.android.fallback.Fallback}".equals(activityPackageName)) {
            return false;
        }

        return true;
    }

    public BridgeHelper() {
    }

    /**
     * Builds the line-reader role: lines queued in the deque are returned before the reader is
     * read.
     */
    public BridgeHelper(ArrayDeque pendingLines, BufferedReader reader) {
        this.s = pendingLines;
        this.m = reader;
    }

    public static BridgeHelper sLegacyInstance;

    /**
     * Builds the codec role or the callback roles, depending on which objects the caller passes.
     */
    public BridgeHelper(Object codec, Object s, Object callback) {
        this.m = codec;
        this.s = s;
        this.callback = callback;
    }

    /**
     * Stores the application context rather than the given one, so the singleton does not keep the
     * caller's Context alive.
     */
    public static BridgeHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BridgeHelper.class) {
                if (sInstance == null) {

                    BridgeHelper instance = new BridgeHelper();
                    instance.s = new CopyOnWriteArrayList<>();
                    instance.callback = new Handler(Looper.getMainLooper());
                    instance.m = context.getApplicationContext();

                    sInstance = instance;
                }
            }
        }
        return sInstance;

    }



    /**
     * Fills callback with the next line unless one is already peeked, so repeated calls do not
     * consume input. Queued lines are taken as they are, without trimming or blank checks; reader
     * lines are trimmed and blank ones skipped. Example: the reader lines "  a  ", "" and "b" give
     * "a", then "b", then false.
     */
    public boolean advance() throws IOException {
        if (this.callback == null) {
            ArrayDeque<String> cache = (ArrayDeque<String>) this.s;
            if (!cache.isEmpty()) {
                String cachedLine = cache.poll();
                this.callback = cachedLine;
                return true;
            }
            // Skip blank lines
            do {
                String nextLine = ((BufferedReader) this.m).readLine();
                this.callback = nextLine;
                if (nextLine == null) {
                    return false;
                }
                this.callback = nextLine.trim();
            } while (((String) this.callback).isEmpty());
        }
        return true;
    }

    /**
     * Consumes the peeked line by clearing callback, so the next call reads further; throws
     * NoSuchElementException at end of input.
     */
    public String nextLine() throws IOException {
        if (!advance()) {
            throw new NoSuchElementException();
        }
        String line = (String) this.callback;
        this.callback = null;
        return line;
    }

    /**
     * Any parse failure ends the loop and returns the configs collected so far, possibly none. A
     * non-object element makes getJSONObject throw, and missing fields default to 0 or an empty
     * string.
     */
    public static ArrayList parseConfigs(String eventList) {
        ArrayList configList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(eventList);
            for (int i = 0; i < jsonArray.length(); i++) {
                ConfigBean config = new ConfigBean();
                JSONObject json = jsonArray.getJSONObject(i);
                if (json != null) {
                    config.eventType = json.optInt("eventType");
                    config.elementId = json.optString("elementId");
                    config.eventName = json.optString("eventName");
                    configList.add(config);
                }
            }
        } catch (Exception e) {
        }
        return configList;
    }


    @Override
    public void onResults(List views) {
        try {
            // Here m is the Context, s the page View and callback the EventConfig for tracking.
            if (views != null && !views.isEmpty()) {
                Context context = (Context) this.m;
                View pageView = (View) this.s;
                EventConfig info = (EventConfig) this.callback;
                ViewTracker.track(context, pageView, null, views, info, -1L, "", null);
                return;
            }
            // Nothing received yet: fetch again while retries remain
            int retries = ViewTracker.retryCount;
            if (retries > 0) {
                retries--;
                ViewTracker.retryCount = retries;
                getInstance((Context) this.m).fetchElements(new GotoManager(10, this));
                return;
            }
        } catch (Exception e) {
            TrackerUtils.logError(e);
        }
    }

    /**
     * The pending call is removed first so its entry is gone before any error is reported. Codes
     * are 4 for cancel, 5 for timeout and 3 otherwise.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((ConcurrentHashMap) ((TaskConfig) this.m).pendingCalls).remove((String) this.s);

        if (call.isCanceled()) {
            ((ResponseWriter) this.callback).onError(4, "Request canceled");
            return;
        }

        int i;
        if (e instanceof SocketTimeoutException) {
            i = 5;
        } else {
            // Also treats a plain IOException whose message contains "timeout" in any case as a
            // timeout; for example "Read Timeout" gives 5, while a null message gives 3 with
            // "Network error".
            String msg = e.getMessage();
            i = (msg != null && kotlin.text.StringsKt.contains(msg, "timeout", true)) ? 5 : 3;
        }
        ResponseWriter downloadListener = (ResponseWriter) this.callback;
        String msg2 = e.getMessage();
        if (msg2 == null) {
            msg2 = "Network error";
        }
        downloadListener.onError(i, msg2);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Insertion order is kept; a header name that repeats keeps only its last value.
            LinkedHashMap headers = new LinkedHashMap();
            Headers headersList = response.headers();
            int size = headersList.size();

            for (int i = 0; i < size; ++i) {
                headers.put(headersList.name(i), headersList.value(i));
            }

            // A false return from onStart cancels the call and skips the body; the finally block
            // still closes the response and removes the pending entry.
            if (!((ResponseWriter) this.callback).onStart(response.code(), headers)) {
                call.cancel();
                return;
            }

            ResponseBody body = response.body();
            if (body != null) {
                InputStream inputStream = body.byteStream();
                ResponseWriter writer = (ResponseWriter) this.callback;
                // Streams the body in 8 KiB chunks until the end or a cancel
                try {
                    // The buffer is reused for every read, so each chunk is copied before being
                    // handed to the writer.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // A cancel is checked between chunks; if it is seen here the loop ends and
                        // neither onComplete nor onError is sent.
                        if (read == -1 || call.isCanceled()) {
                            break;
                        }
                        writer.onData(kotlin.collections.ArraysKt.copyOfRange(buffer, 0, read));
                    }
                } catch (Throwable readError) {
                    // Closes the stream with the read error attached, then rethrows so the outer
                    // catch reports it as a cancel or as code 3.
                    kotlin.io.CloseableKt.closeFinally(inputStream, readError);
                    throw readError;
                }
                inputStream.close();
            }

            if (!call.isCanceled()) {
                ((ResponseWriter) this.callback).onComplete();
            }
        } catch (Exception streamError) {
            // 区分取消和读取错误
            if (call.isCanceled()) {
                ((ResponseWriter) this.callback).onError(4, "Request canceled");
            } else {
                // A null message is reported as "Stream read error".
                String msg = streamError.getMessage();
                ((ResponseWriter) this.callback).onError(3, msg != null ? msg : "Stream read error");
            }
        } finally {
            // Runs on every path, including the early return after a refused onStart.
            response.close();
            ((ConcurrentHashMap) ((TaskConfig) this.m).pendingCalls).remove((String) this.s);
        }
    }
}
