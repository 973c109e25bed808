package app.launcher;

import app.auth.GotoManager;
import app.bridge.ResponseWriter;
import app.callback.TaggedCallback;
import app.core.Logger2;
import app.core.PreferenceStore;
import app.core.TaskExecutor;
import app.event.ConfigBean;
import app.insets.AnimatedState;
import app.insets.AnimationGroup;
import app.insets.AnimationHost;
import app.insets.InsetTarget;
import app.jobs.TaggedTask;
import app.net2.GatewayClient;
import app.request.HttpRequester;
import app.service.ViewTracker;
import app.task.TaskConfig;
import app.tracking.EventConfig;
import app.ui.ViewRef;

import analytics.BridgeLoader;

import D1.D_2;

import G2.r_2;

import I0.k_2;

import Kb.c_2;
import Kb.d_2;
import Kb.e_2;

import Mb.v_2;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.Headers;

import U.V_2;
import U.q0_2;

import X0.G_2;
import X0.p_2;
import X0.q_2;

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

import app.mk.bootstrap.z1_2;

import app.boot.A_2;

import io.flutter.embedding.engine.FlutterJNI;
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

import s0.n_2;

import t2.j_2;

import v0.m_2;

import v4.F_2;
import v4.a0_2;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The fields m, s and callback change type with the constructor or factory used. A method called
 * on an instance built for another role fails its cast.
 */
public final class BridgeHelper implements D_2, k_2, ResultListener2, Callback {
    public static volatile BridgeHelper sInstance;

    public Object m;
    public Object s;
    public Object callback;


    public void onViewAttached(V_2 child) {
        // Attach, detach and frame updates must use the same type mask, or runningCount stops
        // balancing and onAnimationsEnded fires early or never.
        if ((child.a.d() & 0x207) != 0) {
            AnimationHost manager = (AnimationHost) this.callback;
            for (int i = manager.groups.size() - 1; i >= 0; i--) {
                AnimationGroup group = (AnimationGroup) manager.groups.get(i);
                group.runningCount++;
            }
        }
    }

    public void onViewDetached(V_2 child) {
        if ((child.a.d() & 0x207) != 0) {
            ((HashMap) s).remove(child);
            AnimationHost manager = (AnimationHost) this.callback;
            for (int i = manager.groups.size() - 1; i >= 0; i--) {
                AnimationGroup group = (AnimationGroup) manager.groups.get(i);
                // The last running animation of the group has ended
                if (group.runningCount-- == 1) {
                    group.onAnimationsEnded();
                }
            }
        }
    }

    public void applyFrameProperties(q0_2 windowInsets, List animations) {
        // Every side starts at 1.0, so a side with no running animation reports full progress.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int maskWithInsetCode = 0;
        // Walks backwards, so when two animations share a side bit the one earlier in the list is
        // applied last and wins. For example, with [A bottom 0.3, B bottom 0.7], B is visited
        // first and bottom ends at 0.3.
        int i = animations.size() - 1;

        while (i >= 0) {
            V_2 animation = (V_2) animations.get(i);
            Integer num = (Integer) ((HashMap) this.s).get(animation);
            if (num != null) {
                int top = num.intValue();
                float progress = animation.a.a();
                if ((top & 1) != 0) {
                    rectF.left = progress;
                }
                if ((top & 2) != 0) {
                    rectF.top = progress;
                }
                if ((top & 4) != 0) {
                    rectF.right = progress;
                }
                if ((top & 8) != 0) {
                    rectF.bottom = progress;
                }
                // This is the union of all animated sides. Targets whose side is outside it are
                // left untouched this frame.
                maskWithInsetCode |= top;
            }
            i--;
        }

        AnimationHost host = (AnimationHost) this.callback;
        L.b currentInsets = L.b.b(windowInsets.a.h(519), windowInsets.a.h(64));
        ArrayList groups = host.groups;
        int groupIndex = groups.size() - 1;
        while (groupIndex >= 0) {
            AnimationGroup group = (AnimationGroup) groups.get(groupIndex);
            L.b fullInsets = group.fullInsets;
            ArrayList targets = group.targets;
            int mask = maskWithInsetCode;
            int targetIndex = targets.size() - 1;
            while (targetIndex >= 0) {
                InsetTarget target = (InsetTarget) targets.get(targetIndex);
                int side = target.side;
                if ((mask & side) != 0) {
                    AnimatedState state = target.owner;
                    // The target is made visible once, before its first progress update. The shown
                    // flag keeps later frames from calling setVisibility again.
                    if (!state.shown) {
                        state.shown = true;
                        ViewRef viewRef = state.viewRef;
                        if (viewRef != null) {
                            View view = (View) viewRef.view;
                            view.setVisibility(0);
                        }
                    }
                    // side must be a single bit (1, 2, 4 or 8). A combined value overlaps the mask
                    // but matches no case, so it gets no update.
                    switch (side) {
                        case 1:
                            int fullLeft = fullInsets.a;
                            // The ratio is only updated when the full inset is positive, which
                            // avoids dividing by zero; otherwise the previous ratio stays. For
                            // example, current bottom 120 over full bottom 300 gives 0.4.
                            if (fullLeft > 0) {
                                target.setInsetRatio(((float) currentInsets.a) / ((float) fullLeft));
                            }
                            target.setProgress(rectF.left);
                            break;
                        case 2:
                            int fullTop = fullInsets.b;
                            if (fullTop > 0) {
                                target.setInsetRatio(((float) currentInsets.b) / ((float) fullTop));
                            }
                            target.setProgress(rectF.top);
                            break;
                        case 4:
                            int fullRight = fullInsets.c;
                            if (fullRight > 0) {
                                target.setInsetRatio(((float) currentInsets.c) / ((float) fullRight));
                            }
                            target.setProgress(rectF.right);
                            break;
                        case 8:
                            int fullBottom = fullInsets.d;
                            if (fullBottom > 0) {
                                target.setInsetRatio(((float) currentInsets.d) / ((float) fullBottom));
                            }
                            target.setProgress(rectF.bottom);
                            break;
                    }
                }
                targetIndex -= 1;
            }
            groupIndex -= 1;
        }

    }

    public Boolean launchUrl(String url, Boolean baseMode, e_2 options, Kb.a_2 callback) {
        if ((Activity) this.callback == null) {
            throw new Kb.b();
        }

        Map headersMap = options.c;
        Bundle headersBundle = toBundle(headersMap);
        // The custom tab is used only when baseMode is set and every header key is one of the four
        // below. An empty header map also qualifies.
        if (baseMode) {

            // Custom tabs only support these headers
            boolean onlyBaseHeaders = true;
            for (String key : (Set<String>) headersMap.keySet()) {
                // Locale.US keeps lowercasing independent of the device locale, for example a
                // Turkish dotted I.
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

                r_2 builder = new r_2(6);
                // The custom tabs title extra takes 1 to show the page title and 0 to hide it.
                int titleVisibility = callback.a.booleanValue() ? 1 : 0;
                ((Intent) builder.b_3).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility);
                z1_2 z1 = builder.b();

                Intent intent = (Intent) z1.b_3;
                intent.putExtra("com.android.browser.headers", headersBundle);

                try {
                    intent.setData(parsedUrl);
                    context.startActivity(intent, (Bundle) z1.c);
                    return Boolean.TRUE;
                } catch (ActivityNotFoundException e) {
                    // falls back to the in-app web view below
                }
            }
        }

        // Reached when baseMode is off, a header is outside the allowed set, or no activity
        // handles the custom tab.
        Intent intent = new Intent(((Activity) this.callback), WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("enableJavaScript", options.a)
                .putExtra("enableDomStorage", options.b)
                .putExtra("com.android.browser.headers", headersBundle);

        try {
            ((Activity) this.callback).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing WebViewActivity is reported as false rather than thrown.
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    /**
     * Every value is cast to String, so a non-String value throws ClassCastException. An empty map
     * gives an empty Bundle.
     */
    public static Bundle toBundle(Map bundle) {
        Bundle obj = new Bundle();
        for (String key : (Set<String>) bundle.keySet()) {
            obj.putString(key, (String) bundle.get(key));
        }
        return obj;
    }

    /**
     * Passing null for api clears all five handlers. Channel names must match the Dart side
     * exactly.
     */
    public static void setUp(BinaryMessenger binaryMessenger, BridgeHelper api) {
        d_2 messageCodec = d_2.d;
        BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", messageCodec);
        if (api != null) {
            channel.setMessageHandler(new c_2(api, 0 /* canLaunchUrl */));
        } else {
            channel.setMessageHandler(null);
        }


        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", messageCodec);
        if (api != null) {
            channel2.setMessageHandler(new c_2(api, 1 /* launchUrl */));
        } else {
            channel2.setMessageHandler(null);
        }


        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", messageCodec);
        if (api != null) {
            channel3.setMessageHandler(new c_2(api, 2 /* openUrlInApp */));
        } else {
            channel3.setMessageHandler(null);
        }


        BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", messageCodec);
        if (api != null) {
            channel4.setMessageHandler(new c_2(api, 3 /* supportsCustomTabs */));
        } else {
            channel4.setMessageHandler(null);
        }


        BasicMessageChannel channel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", messageCodec);
        if (api != null) {
            channel5.setMessageHandler(new c_2(api, 4 /* closeWebView */));
        } else {
            channel5.setMessageHandler(null);
        }
    }

    /**
     * A non-empty cached list is delivered on the caller's thread. Otherwise the callback runs
     * from the executor task. If an exception is logged here, the callback is never called.
     */
    public void retrieveData(ResultListener2 callback) {
        try {
            Object cached = this.s;
            if (cached != null && !((List) cached).isEmpty()) {
                callback.onResults((List) this.s);
            } else {
                // 异步执行
                TaskExecutor.getInstance();
                // TaskExecutor.getInstance() runs before the static executor is read; keep that
                // order.
                TaggedTask job = new TaggedTask(23, this, callback);
                TaskExecutor.executor.execute(job);
            }

        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    // Sniffs each extractor in turn until one accepts the input
    public void extract(x0.h_2 input, Uri uri, Map responseHeaders, long position, long length, P0.O_2 output) throws IOException {

        X0.k_2 extractorInput = new X0.k_2(input, position, length);
        // The wrapper is replaced on every call, even after an extractor has been chosen.
        // getDurationUs reads from it.
        this.callback = extractorInput;

        // Sniffing happens only once. Later calls reuse the chosen extractor.
        if ((X0.n_2) this.s != null) {
            return;
        }

        X0.n_2[] extractors = ((q_2) this.m).b(uri, responseHeaders);
        v4.r_2.d(extractors.length, "expectedSize");
        F_2 builder = new F_2(extractors.length);
        // A single candidate is taken without sniffing.
        if (extractors.length != 1) {
            for (X0.n_2 sniff : extractors) {
                try {
                    if (sniff.h(extractorInput)) {
                        this.s = sniff;
                        extractorInput.f = 0;
                        break;
                    }
                    builder.c(sniff.g());
                } catch (EOFException e) {
                    // checked below like any other failed sniff
                } catch (Throwable th) {
                    v0.a_2.i((X0.n_2) this.s != null || extractorInput.d == position);
                    // f is reset on the throwing path too, so the input is left the same way on
                    // every exit.
                    extractorInput.f = 0;
                    throw th;
                }
                boolean canLoad = (X0.n_2) this.s != null || extractorInput.d == position;
                v0.a_2.i(canLoad);
                // f is reset after each attempt so the next extractor starts from the same state.
                extractorInput.f = 0;
            }
            if ((X0.n_2) this.s == null) {
                // The message lists every candidate, joined with ", ".
                String message = "None of the available extractors (" + new W9.a_2(", ").b(v4.r_2.u(v4.I_2.n(extractors), new v_2(18))) + ") could read the stream.";
                a0_2 sniffFailures = builder.f();
                O0.e_2 error = new O0.e_2(message, null, false, 1);
                v4.I_2.m(sniffFailures);
                throw error;
            }
        } else {
            this.s = extractors[0];
        }

        ((X0.n_2) this.s).l(output);

    }

    @Override
    public void d(m_2 data) {
        // a() must run first, since it sets s and callback and writes the initial format.
        v0.a_2.j((v0.r_2) this.s);
        v0.r_2 adjuster = (v0.r_2) this.s;
        // -9223372036854775807L marks an unset time
        long sampleTimeUs;
        // The two reads take the lock separately, so the offset may change between them.
        synchronized (adjuster) {
            long lastAdjustedUs = adjuster.c;
            sampleTimeUs = lastAdjustedUs != -9223372036854775807L ? lastAdjustedUs + adjuster.b : adjuster.d();
        }
        long offsetUs;
        synchronized (adjuster) {
            offsetUs = adjuster.b;
        }
        // Samples are dropped while either time is unset.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            s0.o_2 format = (s0.o_2) this.m;
            // A new format is written only when the offset changes. this.m is replaced so later
            // samples compare against the updated value.
            if (offsetUs != format.r) {
                n_2 formatBuilder = format.a();
                formatBuilder.q = offsetUs;
                s0.o_2 updatedFormat = new s0.o_2(formatBuilder);
                this.m = updatedFormat;
                ((G_2) this.callback).d(updatedFormat);
            }
            int sampleSize = data.a();
            ((G_2) this.callback).c(data, sampleSize, 0);
            ((G_2) this.callback).b(sampleTimeUs, 1, sampleSize, 0, null);
        }
    }

    public void fetchElements(GotoManager run) {
        try {
            JSONObject pointParam = new JSONObject();
            pointParam.put("clientSource", "android");
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore(8, false);
            }
            PreferenceStore preferenceStore = PreferenceStore.instance;
            pointParam.put("projectScheme", (String) preferenceStore.projectScheme);

            HashMap params = Logger2.toMap(pointParam);
            HttpRequester api = (HttpRequester) BridgeLoader.getBridge(HttpRequester.class);

            // Build URL
            String uri = "https://point-gateway.example/javapoints/m/point/report/getElements";
            if ((HttpRequester) BridgeLoader.getBridge(HttpRequester.class) != null) {
                String hosturl = GatewayClient.baseUrl;
                if (!TextUtils.isEmpty(hosturl + "/datawarehouse/Outbase/point/report/noencrypt/getElements")) {
                    uri = hosturl + "/datawarehouse/Outbase/point/report/noencrypt/getElements";
                }
            }
            TaskConfig onResult = new TaskConfig(this, run, 11, false);

            // With no requester registered, the error is only logged and run is never notified.
            if (api != null) {
                RequestBody requestBody = api.createBody(uri, params);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(uri);
                requestBuilder.method("POST", requestBody);
                Request request = requestBuilder.build();
                // The call runs asynchronously, and its outcome goes to onResult.
                api.client.newCall(request).enqueue(new TaggedCallback(11, onResult));
                return;
            }
            Logger2.logError(new IllegalStateException("请在MATConfigOptions中增加MATHttpRequest的实现配置"));
            return;
        } catch (Exception e2) {
            Logger2.logError(e2);
            return;
        }
    }

    @Override
    public void a(v0.r_2 clock, p_2 extractorOutput, D1.H_2 trackOutputProvider) {

        this.s = clock;

        trackOutputProvider.b();
        trackOutputProvider.d();
        // The initial format is written as soon as the track exists, before any sample reaches
        // d().
        G_2 track = extractorOutput.x(trackOutputProvider.c, 5);
        this.callback = track;
        track.d((s0.o_2) this.m);
    }

    @Override
    public MediaFormat f() {
        return ((MediaCodec) this.m).getOutputFormat();
    }

    @Override
    public ByteBuffer p(int outputIndex) {
        if (v0.t.a >= 21) {
            return ((MediaCodec) this.m).getOutputBuffer(outputIndex);
        }
        // Below API 21, this relies on the array held in callback, which j() refreshes.
        return ((ByteBuffer[]) this.callback)[outputIndex];
    }

    @Override
    public ByteBuffer n(int outputIndex) {
        if (v0.t.a >= 21) {
            return ((MediaCodec) this.m).getInputBuffer(outputIndex);
        }
        // Below API 21, the input buffer array must have been supplied in s by the constructor.
        return ((ByteBuffer[]) this.s)[outputIndex];
    }

    @Override
    public void c(int timeUs, final int duration, int size, long flags) {
        ((MediaCodec) this.m).queueInputBuffer(timeUs, 0, duration, flags, size);
    }

    @Override
    public void e(int timeUs, y0.b buffer, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = buffer.i;
        ((MediaCodec) this.m).queueSecureInputBuffer(timeUs, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void k(int outputIndex, boolean render) {
        ((MediaCodec) this.m).releaseOutputBuffer(outputIndex, render);
    }

    @Override
    public void h(int outputIndex, long renderTime) {
        ((MediaCodec) this.m).releaseOutputBuffer(outputIndex, renderTime);
    }

    @Override
    public int j(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Loops only while the result is -3, the output-buffers-changed signal. Every other
        // result, including -1 for no buffer ready, is returned at once. A zero timeout means the
        // call never blocks.
        while (true) {
            MediaCodec mediaCodec = (MediaCodec) this.m;
            dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            // Below API 21, buffers are read from this cached array, so it must be refreshed here
            // before p() is next called.
            if (dequeueOutputBuffer == -3 && v0.t.a < 21) {
                this.callback = mediaCodec.getOutputBuffers();
            }
            if (dequeueOutputBuffer != -3) {
                return dequeueOutputBuffer;
            }
        }
    }

    @Override
    public void release() {
        MediaCodec mediaCodec = (MediaCodec) this.m;
        // The cached buffer arrays are dropped before the codec is released.
        this.s = null;
        this.callback = null;
        try {
            // stop() is called only on API 30 to 32. The finally block still releases the codec if
            // stop() throws.
            if (v0.t.a >= 30 && v0.t.a < 33) {
                mediaCodec.stop();
            }

        } finally {
            mediaCodec.release();
        }
    }

    @Override
    public void b(Bundle params) {
        ((MediaCodec) this.m).setParameters(params);
    }

    @Override
    public void o(Surface surface) {
        ((MediaCodec) this.m).setOutputSurface(surface);
    }

    @Override
    public void g(L9.a_2 listener,
                  Handler handler) {

        ((MediaCodec) this.m).setOnFrameRenderedListener(new I0.a_2(this, listener, 1), handler);
    }

    @Override
    public void m(int mode) {
        ((MediaCodec) this.m).setVideoScalingMode(mode);
    }


    @Override
    public int i() {
        // A zero timeout returns -1 straight away when no input buffer is free.
        return ((MediaCodec) this.m).dequeueInputBuffer(0);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.m).flush();
    }

    /**
     * Checks whether an activity other than the system fallback can handle the url.
     */
    public Boolean canLaunchUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        ComponentName cn = intent.resolveActivity(((Kb.f_2) this.s).a.getPackageManager());
        String activityPackageName = (cn == null) ? null : cn.toShortString();
        if (activityPackageName == null) {
            return false;
        }
        // Some devices resolve unhandled VIEW intents to this system fallback component, which
        // counts as no handler.
        if ("{com.android.fallback/com.android.fallback.Fallback}".equals(activityPackageName)) {
            return false;
        }

        return true;
    }

    public BridgeHelper() {
    }

    public BridgeHelper(String mimeType) {
        n_2 formatBuilder = new n_2();
        formatBuilder.l = s0.D_2.l(mimeType);
        this.m = new s0.o_2(formatBuilder);
    }

    public BridgeHelper(j_2 sampleStream, J2.h_2 mediaPeriodId, t2.n_2 mediaSourceEventListener) {

        this.callback = sampleStream;
        this.s = mediaPeriodId;
        this.m = mediaSourceEventListener;

    }

    public BridgeHelper(ArrayDeque pendingLines, BufferedReader reader) {
        this.s = pendingLines;
        this.m = reader;
    }

    public static BridgeHelper sLegacyInstance;
    public static BridgeHelper sJniInstance;

    public BridgeHelper(Object codec, Object s, Object callback) {
        this.m = codec;
        this.s = s;
        this.callback = callback;
    }

    // 用于 JNI 部分
    public static BridgeHelper createJniInstance() {
        // The same cached pool is stored in both config and callback.
        if (sJniInstance == null) {
            A_2 factory = new A_2();
            pb.a_2 threadFactory = new pb.a_2();
            threadFactory.a = 0;
            ExecutorService executor = Executors.newCachedThreadPool(threadFactory);
            FlutterJNI jni = new FlutterJNI();
            tb.c_2 config = new tb.c_2();
            config.b = false;
            config.e = jni;
            config.f = executor;

            BridgeHelper instance = new BridgeHelper();
            instance.m = config;
            instance.s = factory;
            instance.callback = executor;
            sJniInstance = instance;
        }

        return sJniInstance;
    }

    /**
     * Double-checked locking depends on sInstance being volatile. Only the application context is
     * kept, never the activity passed in.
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
     * Returns -1 until extract() has set the input.
     */
    public long getDurationUs() {
        X0.k_2 input = (X0.k_2) this.callback;
        return (input != null) ? input.d : -1L;
    }


    /**
     * A line already held in callback counts as available, so repeated calls don't read further.
     */
    public boolean advance() throws IOException {
        if (this.callback == null) {
            ArrayDeque<String> cache = (ArrayDeque<String>) this.s;
            // Queued lines are returned first, as stored, without trimming or skipping blanks.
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
                // Lines from the reader are trimmed, and blank ones are skipped.
                this.callback = nextLine.trim();
            } while (((String) this.callback).isEmpty());
        }
        return true;
    }

    /**
     * Throws NoSuchElementException at the end of input, and clears the held line so the next call
     * advances.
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
     * Errors are swallowed. Malformed JSON yields an empty or partial list, and missing fields
     * become 0 or "".
     */
    public static ArrayList parseConfigs(String eventList) {
        ArrayList configList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(eventList);
            for (int i = 0; i < jsonArray.length(); i++) {
                ConfigBean config = new ConfigBean();
                JSONObject json = jsonArray.getJSONObject(i);
                // getJSONObject throws on a non-object entry, which ends the loop but keeps the
                // entries already parsed.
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


    /**
     * An empty result uses up one retry from the shared static ViewTracker.retryCount. At zero, it
     * is dropped silently.
     */
    @Override
    public void onResults(List views) {
        try {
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
            Logger2.logError(e);
        }
    }

    /**
     * The pending entry is removed first, so a failed call never stays in the map. Codes: 4
     * canceled, 5 timeout, 3 other.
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
            String msg = e.getMessage();
            // A message that the check matches against "timeout", for example "Read timeout", also
            // maps to 5.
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
            // LinkedHashMap keeps the header order. A repeated header name keeps only its last
            // value.
            HashMap headers = new LinkedHashMap();
            Headers headersList = response.headers();
            int size = headersList.size();

            for (int i = 0; i < size; ++i) {
                headers.put(headersList.name(i), headersList.value(i));
            }

            // When onStart declines, the call is canceled. The finally block still closes the
            // response and clears the pending entry.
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
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // Cancellation is checked after each read, so chunks already delivered
                        // stay delivered.
                        if (read == -1 || call.isCanceled()) {
                            break;
                        }
                        writer.onData(kotlin.collections.ArraysKt.copyOfRange(buffer, 0, read));
                    }
                } catch (Throwable readError) {
                    // The stream is closed with the error attached, then rethrown to the outer
                    // catch, which reports code 3 or 4.
                    kotlin.io.CloseableKt.closeFinally(inputStream, readError);
                    throw readError;
                }
                inputStream.close();
            }

            // On cancel, neither onComplete nor onError is sent from this point.
            if (!call.isCanceled()) {
                ((ResponseWriter) this.callback).onComplete();
            }
        } catch (Exception streamError) {
            // 区分取消和读取错误
            if (call.isCanceled()) {
                ((ResponseWriter) this.callback).onError(4, "Request canceled");
            } else {
                String msg = streamError.getMessage();
                ((ResponseWriter) this.callback).onError(3, msg != null ? msg : "Stream read error");
            }
        } finally {
            // Runs on every path, so the response is always closed and the pending entry always
            // removed.
            response.close();
            ((ConcurrentHashMap) ((TaskConfig) this.m).pendingCalls).remove((String) this.s);
        }
    }
}
