package app.bridge5;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.launcher.BridgeHelper;

import kotlin.text.StringsKt;

import lifecycle.CodecCallback;
import lifecycle.CodecFactory;

import app.pellelix.MessageType;

import resource.Releasable;

import mediacodec.CodecConfig;
import mediacodec.CodecBackend;
import mediacodec.CodecOutput;

import buffer.BufferHolder;
import buffer.BufferProvider;
import buffer.BufferSource;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import stream.StreamSource;

import range.RangeSource;

import render.TrackRenderer;

import app.push.TinyDataClient;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodec;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import eventbus.EventHandler;
import eventbus.EventMessage;
import eventbus.TaskConfig;

import com.galravan.mdlog.MDLog;
import com.google.gson.Gson;
import com.mm.rifle.ICrashLog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import offline.OfflineCallback;
import offline.OfflineConfig;
import offline.OfflineTask;

import app.bean.cache.JsonResultCallback;

import app.webview.bridge.TaggedHolder;

import remote.IRemoteService;
import remote.RemoteServiceDescriptor;
import remote.RemoteServiceProxy;

import strings.StringDecoder;

import util.callback.BridgeException;

import app.service.SharedState;

import sink.SinkListener;
import eventsink.EventSink;
import page.PageListener;
import progress.ProgressInfo;
import progress.ProgressListener;

import platform.PlatformInfo;

import tags.TagStoreAdapter;

public class MomoAdapter implements CodecFactory, Releasable, CodecBackend, ICrashLog, BufferSource, SinkListener, StreamSource, RangeSource, TrackRenderer, EventSink, PageListener, ProgressListener {
    public static final MomoAdapter emptyInstance = new MomoAdapter(28);
    public static MomoAdapter fallbackInstance = null;
    public static MomoAdapter instance = null;
    public final int kind;

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void accept(Object obj) {
    }

    public static MomoAdapter getInstance() {
        if (instance == null) {
            synchronized (MomoAdapter.class) {
                if (instance == null) {
                    instance = new MomoAdapter(0);
                }
            }
        }
        return instance;
    }

    public MomoAdapter(int i) {
        this.kind = i;
    }

    public MomoAdapter(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.kind = 12;
    }

    @Override
    public void d(String str, String str2) {
        Log.d(str, str2 != null ? str2 : "");
    }

    @Override
    public void e(String str, String str2) {
        Log.e(str, str2 != null ? str2 : "");
    }

    @Override
    public void removeCallback(CodecCallback callback) {
    }

    @Override
    public void addCallback(CodecCallback callback) {
        callback.start();
    }

    @Override
    public void f(String str, String str2) {
        Log.wtf(str, str2 != null ? str2 : "");
    }

    @Override
    public void i(String str, String str2) {
        Log.i(str, str2 != null ? str2 : "");
    }

    @Override
    public void v(String str, String str2) {
        Log.v(str, str2 != null ? str2 : "");
    }

    @Override
    public void w(String str, String str2) {
        Log.w(str, str2 != null ? str2 : "");
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void printError(String str, Throwable th) {
        String str2 = "";
        if (th != null) {
            String message = th.getMessage();
            if (message != null) {
                str2 = message;
            }
        }
        Log.e(str, str2);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public boolean isDisabled() {
        return false;
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (22 == i) {
            return "EmptyConsumer";
        }
        return super.toString();
    }

    public static void logInfo(String str) {
        StringBuilder sb = new StringBuilder();
        Object obj = "null";
        sb.append(str != null ? str : obj);
        sb.append("");
        MDLog.i("momo", sb.toString());
    }

    public static void logDebug(String str) {
        StringBuilder sb = new StringBuilder();
        Object obj = "null";
        sb.append(str != null ? str : obj);
        sb.append("");
        MDLog.d("momo", sb.toString());
    }

    public static void warn(String str) {
        MDLog.w("momo", "" + str.toString());
    }

    public static void logError(Throwable th) {
        MDLog.printErrStackTrace("momo", th, "", "momo" + "");
    }

    public static void sendEvent(String str, String str2, JSONObject jSONObject) {
        EventMessage eventMessage = new EventMessage(str);
        eventMessage.source = "";
        eventMessage.targets = (String[]) StringsKt.split(str2, new String[]{"|"}, false, 0).toArray(new String[0]);
        if (jSONObject != null) {
            String jSONObject2 = jSONObject.toString();
            if (TextUtils.isEmpty(jSONObject2)) {
                eventMessage.payload = null;
            } else {
                eventMessage.payload = (Map) new Gson().fromJson(jSONObject2, Map.class);
            }
        }
        TaskConfig.getInstance().dispatch(eventMessage);
        MDLog.i("GlobalEventAdapter", "sendEvent---" + str + "---" + str2 + "---" + jSONObject);
    }

    public static void ensureDefaultConfiguration(EventHandler eventHandler) {
        TaskConfig.getInstance().unregister(new JsonResultCallback(eventHandler), "");
        MDLog.i("GlobalEventAdapter", "unregister---" + eventHandler);
    }

    public static void startOfflineDownloads(JSONObject jSONObject) {
        ArrayList arrayList = OfflineConfig.downloads;
        JSONObject optJSONObject = jSONObject.optJSONObject("data");
        JSONObject optJSONObject2 = optJSONObject != null ? optJSONObject.optJSONObject("mk_config") : null;
        TaggedHolder taggedHolder = new TaggedHolder(11, false);
        if (optJSONObject2 != null) {
            String optString = optJSONObject2.optString("swBlackList");
        }
        if (optJSONObject2 != null) {
            String optString2 = optJSONObject2.optString("serviceWorker");
        }
        taggedHolder.target = optJSONObject2 != null ? optJSONObject2.optJSONArray("downloadMk") : null;
        if (optJSONObject2 != null) {
            optJSONObject2.optJSONArray("downloadMg");
        }
        MDLog.i("OfflineDownloader", "buildRequest=" + taggedHolder);
        for (OfflineTask offlineTask : (ArrayList<OfflineTask>) OfflineConfig.downloads) {
            GlobalScope appScope = GlobalScope.INSTANCE;
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            // One background job per configured download task
            BuildersKt.launch(appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new OfflineCallback(offlineTask, null, taggedHolder));
        }
    }

    public static String[] listNativeLibs(Context context, String str) {
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^" + File.separatorChar + "]*)" + File.separatorChar + str);
        HashSet hashSet = new HashSet();
        for (String str2 : getApkPaths(context)) {
            try {
                ZipFile zipFile = new ZipFile(new File(str2), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr == null || strArr.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] strArr2 = new String[strArr.length + 1];
        strArr2[0] = applicationInfo.sourceDir;
        System.arraycopy(strArr, 0, strArr2, 1, strArr.length);
        return strArr2;
    }

    public static void configureDefaults(EventHandler eventHandler) {
        TaskConfig.getInstance().register(new JsonResultCallback(eventHandler), "");
        MDLog.i("GlobalEventAdapter", "register---" + eventHandler);
    }

    public static MessageType fromCode(int i) {
        for (MessageType messageType : MessageType.values()) {
            if (messageType.code == i) {
                return messageType;
            }
        }
        return null;
    }

    @Override
    public CodecOutput startCodec(CodecConfig codecConfig) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            mediaCodec.configure(codecConfig.format, codecConfig.surface, codecConfig.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            BridgeHelper bridgeHelper = new BridgeHelper();
            bridgeHelper.codec = mediaCodec;
            if (PlatformInfo.SDK_INT < 21) {
                bridgeHelper.buffers = mediaCodec.getInputBuffers();
                bridgeHelper.callback = mediaCodec.getOutputBuffers();
            }
            return bridgeHelper;
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    public static MediaCodec createCodec(CodecConfig codecConfig) throws IOException {
        String str = codecConfig.codecInfo.codecName;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    @Override
    public BufferProvider createBuffer(int i) {
        BufferHolder bufferHolder = new BufferHolder();
        bufferHolder.setData(TagStoreAdapter.createResourceRequest(i * 2));
        return bufferHolder;
    }

    @Override
    public String fetchIdentifier(IBinder iBinder) throws RemoteException {
        IRemoteService remoteService;
        if (iBinder == null) {
            String descriptor = RemoteServiceDescriptor.DESCRIPTOR;
            remoteService = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface(RemoteServiceDescriptor.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof IRemoteService) {
                remoteService = (IRemoteService) localInterface;
            } else {
                RemoteServiceProxy newProxy = new RemoteServiceProxy();
                newProxy.binder = iBinder;
                remoteService = newProxy;
            }
        }
        if (remoteService == null) {
            throw new BridgeException(StringDecoder.decode(new byte[]{}));
        }
        RemoteServiceProxy proxy = (RemoteServiceProxy) remoteService;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Transaction 3 answers with a single string
            data.writeInterfaceToken(StringDecoder.decode(new byte[]{}));
            proxy.binder.transact(3, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public static SharedState findNativeLibEntry(Context context, String[] strArr, String str, TinyDataClient logger) {
        for (String str2 : getApkPaths(context)) {
            ZipFile zipFile = null;
            int i = 0;
            while (true) {
                int i2 = i + 1;
                if (i >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(str2), 1);
                    break;
                } catch (IOException unused) {
                    i = i2;
                }
            }
            if (zipFile != null) {
                int i3 = 0;
                while (true) {
                    int i4 = i3 + 1;
                    if (i3 >= 5) {
                        break;
                    }
                    for (String str3 : strArr) {
                        String str4 = "lib" + File.separatorChar + str3 + File.separatorChar + str;
                        logger.log("Looking for %s in APK %s...", new Object[]{str4, str2});
                        ZipEntry entry = zipFile.getEntry(str4);
                        if (entry != null) {
                            SharedState sharedState = new SharedState(1, '\0');
                            sharedState.first = zipFile;
                            sharedState.second = entry;
                            return sharedState;
                        }
                    }
                    i3 = i4;
                }
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
        }
        return null;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public long getSize() {
        throw new NoSuchElementException();
    }

    @Override
    public long getPosition() {
        throw new NoSuchElementException();
    }

    @Override
    public Object load(ProgressInfo progressInfo) {
        return null;
    }
}
