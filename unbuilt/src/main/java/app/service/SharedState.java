package app.service;

import B0.N_2;

import D3.s_2;

import H.w_2;
import H.x_2;

import J4.r_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.media.SoundPool;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;

import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.IMMFileEventListener;

import app.boot.DeviceApiProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import m6.t;

import org.json.JSONException;
import org.json.JSONObject;

import s0.D_2;

/**
 * One holder type reused for unrelated roles: kind picks the behaviour, and what primary and
 * secondary hold depends on which constructor set them.
 */
public final class SharedState implements IMMFileEventListener, I0.j_2, Ic.d_2, j4.g_2, Xb.c_2, DeviceApiProvider {

    public static SharedState sInstance;

    public static String sTag;

    public int kind;
    public Object primary;
    public Object secondary;

    public SharedState(int kind, char unused) {
        this.kind = kind;
    }

    /**
     * Lazily builds a kind-0 instance holding two LinkedBlockingQueues; if construction throws,
     * the error goes to t.v and null may be returned.
     */
    public static synchronized SharedState getInstance() {
        try {
            if (sInstance == null) {
                sInstance = new SharedState((byte) 0, 0);
            }
        } catch (Exception e) {
            t.v(e);
        }
        return sInstance;
    }

    @Override
    public I0.c_2 a(I0.i_2 codecConfig) throws IOException {
        String name = codecConfig.a.a_5;
        I0.c_2 codecHandle = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            s0.o_2 format = codecConfig.c;
            int sdkInt = v0.t.a;
            I0.l_2 enqueuer;
            int flags;
            // Below API 34, or on API 34 when D_2.k rejects the format's m, the enqueuer runs on
            // the thread from secondary with flags 0; otherwise C0.e_2 is used with flags 4.
            if (sdkInt < 34 || sdkInt < 35 && !D_2.k(format.m)) {
                enqueuer = new I0.e_2(codec, (HandlerThread) ((I0.b) secondary).get());
                flags = 0;
            } else {
                enqueuer = new C0.e_2(codec);
                flags = 4;
            }
            codecHandle = new I0.c_2(codec, (HandlerThread) ((I0.b) primary).get(), enqueuer);
            Trace.endSection();
            I0.c_2.a(codecHandle, codecConfig.b, codecConfig.d, codecConfig.e, flags);
            return codecHandle;
        } catch (Exception e) {
            // Release whatever exists: the raw codec if the handle was never built, otherwise the
            // handle, which owns the codec.
            if (codecHandle == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecHandle.release();
            }
            throw e;
        }
    }

    @Override
    public void clear() {
        switch (kind) {
            case 9:
                // Kind 9 drains the queue by polling; other kinds just drop both references.
                while (poll() != null && !isEmpty()) {}
                return;
            default:
                primary = null;
                secondary = null;
                return;
        }
    }

    public void getOrCreateSoundPool(ud.a_2 audioContext) {
        AudioAttributes attributes = audioContext.a();
        HashMap pools = (HashMap) secondary;
        // One pool per distinct AudioAttributes, so lookup relies on AudioAttributes equality.
        if (!pools.containsKey(attributes)) {
            SoundPool pool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(32).build();
            String message = "Create SoundPool with " + attributes;
            ((ud.d_2) primary).b(message);
            kotlin.jvm.internal.Intrinsics.checkNotNull(pool);
            vd.l_2 wrapper = new vd.l_2(pool);
            pool.setOnLoadCompleteListener(new vd.h_2(this, wrapper));
            pools.put(attributes, wrapper);
        }
    }

    public String getStringResource(String name) {
        String packageName = (String) secondary;
        Resources resources = (Resources) primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        // Zero means no string resource of that name exists, so null is returned instead of
        // throwing.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public void reportLeak(int type, A9.a_2 dumpMode, String activity, String refKey, String leakDetail, String costMillis) {
        reportLeakDetail(type, dumpMode, activity, refKey, leakDetail, costMillis, 0, null);
    }

    public void reportLeakDetail(int type, A9.a_2 dumpMode, String activity, String refKey, String leakDetail, String costMillis, int retryCount, String hprofPath) {
        x9.b issue = new x9.b(type);
        JSONObject content = new JSONObject();
        try {
            content.put("dump_mode", dumpMode.name());
            content.put("activity", activity);
            content.put("ref_key", refKey);
            content.put("leak_detail", leakDetail);
            content.put("cost_millis", costMillis);
            content.put("retry_count", retryCount);
            // With a null hprofPath, JSONObject.put removes the key, so hprof_path is left out of
            // the report.
            content.put("hprof_path", hprofPath);
        } catch (JSONException e) {
            // A failed put is only logged; the issue is still reported with whatever fields were
            // set.
            Q9.c_2.l("Matrix.LeakProcessor.Base", e, "");
        }
        issue.d = content;
        ((G9.b) primary).g.onDetectIssue(issue);
    }

    public void showNotification(l2.a_2 request, boolean withSound) {
        D7.a_2 icon = request.d;
        String iconName = icon.a;
        String iconType = icon.b_3;
        Context context = (Context) primary;
        int identifier = context.getResources().getIdentifier(iconName, iconType, context.getPackageName());
        if (identifier == 0) {
            context.getResources().getIdentifier("ic_launcher.png", "mipmap", context.getPackageName());
        }
        H.o_2 notificationBuilder = (H.o_2) secondary;
        String title = request.a;
        notificationBuilder.l = H.o_2.g(title);
        ((Notification) notificationBuilder.r).icon = identifier;
        notificationBuilder.m = H.o_2.g(request.b);
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent activity;
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setPackage(null);
            // NEW_TASK | RESET_TASK_IF_NEEDED, so tapping brings the app's existing task forward.
            launchIntentForPackage.setFlags(270532608);
            // UPDATE_CURRENT | IMMUTABLE, as required for PendingIntents on recent Android
            // versions.
            activity = PendingIntent.getActivity(context, 0, launchIntentForPackage, 201326592);
        } else {
            activity = null;
        }
        notificationBuilder.n = activity;
        notificationBuilder.h(2, request.g);
        secondary = notificationBuilder;
        Integer color = request.h;
        if (color != null) {
            notificationBuilder.d = color;
            secondary = notificationBuilder;
        }
        // Without sound the builder is only updated and nothing is posted; the constructor relies
        // on this.
        if (withSound) {
            x_2 notificationManager = new x_2(context);
            Notification notification = ((H.o_2) secondary).a();
            BaseBundle extras = notification.extras;
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // The fixed id 75415 means every call replaces the previous notification rather
                // than adding one.
                H.t sideChannelTask = new H.t(context.getPackageName(), 75415, notification);
                synchronized (x_2.e) {
                    if (x_2.f == null) {
                        x_2.f = new w_2(context.getApplicationContext());
                    }
                    x_2.f.b_3.obtainMessage(0, sideChannelTask).sendToTarget();
                }
                // When the side channel delivers it, any copy posted directly under the same id is
                // cancelled.
                notificationManager.a.cancel(null, 75415);
                return;
            }
            notificationManager.a.notify(null, 75415, notification);
        }
    }

    @Override
    public boolean isEmpty() {
        // Kind 9 queue is empty when the consumer has caught up to the producer's last node.
        return ((AtomicReference) secondary).get() == ((AtomicReference) primary).get();
    }

    @Override
    public j4.o_2 n(Object unused) throws InterruptedException, ExecutionException, JSONException {
        JSONObject settingsJson = (JSONObject) ((K4.e_2) primary).c.a.submit(new r_2(1, this)).get();
        // A null response leaves the cached file, preferences and current settings untouched.
        if (settingsJson != null) {
            s_2 controller = (s_2) secondary;
            R4.c_2 settings = ((N_2) controller.c_4).p(settingsJson);
            long expiresAt = settings.c;
            A7.b settingsCache = (A7.b) controller.e;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            FileWriter writer = null;
            try {
                // The expiry is stored inside the cached JSON; a write failure is only logged and
                // loading continues.
                settingsJson.put("expires_at", expiresAt);
                File cacheFile = (File) settingsCache.b;
                writer = new FileWriter(cacheFile);
                writer.write(settingsJson.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                J4.f_2.b(writer, "Failed to close settings writer.");
            }
            s_2.c("Loaded settings: ", settingsJson);
            String instanceIdentifier = ((R4.e_2) controller.b).f;
            SharedPreferences.Editor editor = ((Context) controller.a)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            editor.putString("existing_instance_identifier", instanceIdentifier);
            editor.apply();
            ((AtomicReference) controller.h).set(settings);
            ((j4.i_2) ((AtomicReference) controller.i).get()).d(settings);
        }
        return com.bumptech.glide.c_2.o(null);
    }

    @Override
    public boolean offer(Object value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        Zb.a_2 node = new Zb.a_2();
        node.a = value;
        // link the new node after the previous producer node
        ((Zb.a_2) ((AtomicReference) primary).getAndSet(node)).lazySet(node);
        return true;
    }

    @Override
    public void onEvent(int type, String str) {
        // 10000: a log file was finished; hand it to the matching callback, trim old files and report it as 6
        if (type == 10000) {
            D8.a_2 callback = null;
            try {
                String name = new File(str).getName();
                Iterator iterator = D8.d_2.b.iterator();
                while (iterator.hasNext()) {
                    D8.l_2 entry = (D8.l_2) iterator.next();
                    if (name.startsWith(entry.a.getFilePrefix() + "_")) {
                        callback = entry.b;
                        break;
                    }
                }
            } catch (Exception e) {
                Da.a_2.k(e);
            }
            if (callback != null && callback.a != null) {
                D8.e_2 task = new D8.e_2(0, callback, str);
                D8.k_2.a.execute(task);
            }
            FileWriteConfig fileWriteConfig = (FileWriteConfig) primary;
            if (fileWriteConfig != null) {
                int maxFileCounts = fileWriteConfig.getMaxFileCounts();
                // Trimming runs only for a positive file limit.
                if (maxFileCounts > 0) {
                    Da.b.m(fileWriteConfig, 2, -1, maxFileCounts, false);
                }
            }
            // The finished-file event is passed on to the wrapped listener as type 6.
            type = 6;
        }
        IMMFileEventListener mmFileEventListener = (IMMFileEventListener) secondary;
        if (mmFileEventListener != null) {
            mmFileEventListener.onEvent(type, str);
        }
    }

    @Override
    public Object poll() {
        AtomicReference consumerNode = (AtomicReference) secondary;
        Zb.a_2 current = (Zb.a_2) consumerNode.get();
        Zb.a_2 next = (Zb.a_2) current.get();
        if (next != null) {
            Object value = next.a;
            // Clears the slot so the node, now the new stub, does not keep the value reachable.
            next.a = null;
            // Assumes a single consumer: the head moves with a plain lazySet, not a
            // compare-and-set.
            consumerNode.lazySet(next);
            return value;
        }
        // Producer has swapped the tail but not yet linked its node, so the queue is not really
        // empty.
        if (current != ((AtomicReference) primary).get()) {
            // a producer is still linking its node; wait for it
            do {
                next = (Zb.a_2) current.get();
            } while (next == null);
            Object value = next.a;
            next.a = null;
            consumerNode.lazySet(next);
            return value;
        }
        return null;
    }

    @Override
    public Object y(Ic.e_2 collector, kotlin.coroutines.Continuation continuation) {
        Jb.m_2 mappingCollector = new Jb.m_2(collector, (g0.f_2) secondary, 0);
        Object result = ((Ic.d_2) primary).y(mappingCollector, continuation);
        // Suspension must be passed straight back; otherwise completion returns hc.l_2.a.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Argument order is secondary before primary, unlike the constructor below.
     */
    public SharedState(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public SharedState(Object primary, Object secondary, int kind, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SharedState(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.primary = context;
                return;
            default:
                {
                    U3.s_2.f(context);
                    Resources resources = context.getResources();
                    this.primary = resources;
                    // Package name is taken from a fixed resource id and used by getStringResource
                    // for lookups.
                    secondary = resources.getResourcePackageName(2131689531);
                    return;
                }
        }
    }

    /**
     * Kind 11: prepares the builder on the "geolocator_channel_01" channel and applies the request
     * without posting.
     */
    public SharedState(Context context, l2.a_2 notificationRequest) {
        this.kind = 11;
        this.primary = context;
        H.o_2 notificationBuilder = new H.o_2(context, "geolocator_channel_01");
        notificationBuilder.c = 1;
        this.secondary = notificationBuilder;
        showNotification(notificationRequest, false);
    }

    public SharedState(byte unused, int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                {
                    AtomicReference producerNode = new AtomicReference<>();
                    primary = producerNode;
                    AtomicReference consumerNode = new AtomicReference<>();
                    secondary = consumerNode;
                    Zb.a_2 node = new Zb.a_2();
                    consumerNode.lazySet(node);
                    producerNode.getAndSet(node);
                    return;
                }
            default:
                primary = new LinkedBlockingQueue<>();
                secondary = new LinkedBlockingQueue<>();
                return;
        }
    }

    /**
     * Two HandlerThread suppliers, indices 0 and 1; in a() primary serves the codec handle and
     * secondary the enqueuer.
     */
    public SharedState(int documentId) {
        this.kind = 4;
        I0.b handlerThreadSupplier = new I0.b(documentId, 0);
        I0.b handlerThreadSupplier2 = new I0.b(documentId, 1);
        this.primary = handlerThreadSupplier;
        this.secondary = handlerThreadSupplier2;
    }

    public SharedState(G9.b watcher) {
        this.kind = 3;
        this.kind = 3;
        this.primary = watcher;
        this.secondary = LazyFactory.of(new F9.a_2(0, watcher));
        kotlin.Lazy receiver = LazyFactory.of(new F9.d_2(0, this, watcher));
        // Screen-off receiver is registered only when Q9.f_2.b accepts watcher.f; a failure is
        // logged and construction still completes.
        if (Q9.f_2.b(watcher.f)) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.SCREEN_OFF");
                F9.c_2 screenReceiver = (F9.c_2) receiver.getValue();
                Q9.c_2.j("Matrix.LeakProcessor.NativeForkAnalyze", "Screen state receiver " + screenReceiver + " registered.");
                w9.a_2 resourcePlugin = watcher.g;
                resourcePlugin.b_3.registerReceiver(screenReceiver, intentFilter);
            } catch (Throwable e) {
                Q9.c_2.l("Matrix.LeakProcessor.NativeForkAnalyze", e, "");
            }
        }
    }

    /**
     * Kind 13: maps AudioAttributes to SoundPool wrappers, filled by getOrCreateSoundPool.
     */
    public SharedState(ud.d_2 ref) {
        this.kind = 13;
        this.primary = ref;
        this.secondary = new HashMap<>();
    }
}
