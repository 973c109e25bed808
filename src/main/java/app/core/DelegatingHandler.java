/*
 * Adapts one object to many callback, parser, network and window-inset interfaces. Each method
 * casts the shared target field to the type it needs, so an instance serves only the methods that
 * match what it was built around: a lazy client for mode 3, an XML parser factory for mode 7, or
 * an object passed in. The HTTP helpers all get their client through getHttpClient, which prefers
 * the shared AppContext2 client and otherwise resolves target as a Lazy. Upload, form, multipart
 * and download calls build OkHttp requests, run them synchronously, and then return the body text
 * or write it to a file. The inset handler places a status guard view above an action mode view
 * and may consume the top inset before passing the insets on to the view.
 */
package app.core;


import kotlin.text.StringsKt;


import app.stream.ListenerState;
import app.range.UriStreamParser;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;


import app.compat.WindowInsetsCompat;
import app.compat.InsetsBuilder;
import app.compat.InsetsBuilderLegacy;
import app.compat.InsetsBuilderApi29;
import app.compat.InsetsBuilderApi30;
import app.compat.InsetsBuilderApi31;
import app.compat.InsetsBuilderApi34;
import app.compat.InsetsBuilderApi35;
import app.compat.InsetsBuilderApi36;
import app.compat.InsetsListener;
import app.compat.RootInsetsHelper;
import app.compat.ViewRegistry;

import app.media.MediaPlayerWrapper;

import app.video.VideoFrameListener;
import app.video.VideoRenderer;

import app.download.AppContext2;
import app.json.EncoderConfig;
import app.json.JsonValueWriter;


import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.PointerIcon;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import app.mk.bootstrap.PushPacket;

import app.mk.bootstrap.MethodResult;
import app.mk.bootstrap.PacketHandler;
import app.mk.bootstrap.MessageCache;
import app.mk.bootstrap.AppUtils;
import app.mk.bootstrap.MouseCursorHelper;

import com.galravan.mdlog.MDLog;
import com.xiaomi.push.service.XMPushService;
import app.payload2.PacketTimestamps;
import app.payload2.PacketTimestamp;
import app.payload2.SendTask;
import app.payload2.IdGenerator;


import app.boot.AppApiProvider;

import kotlin.Lazy;
import kotlin.Unit;

import io.flutter.embedding.android.FlutterView;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.widget.ViewUtils;
import app.parsing.ParserException;


import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodChannel;

import io.flutter.plugin.common.MethodChannel.Result;
import app.channel.EventStreamHandler;
import app.channel.GotoManager;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import kotlin.LazyKt;
import app.strings.LogHelper;
import util.callback.BridgeException;
import app.events.FrameRenderedTask;
import app.util.Assertions;
import app.collection.ArrayMapCompat;
import app.factory.ContextHolder;
import app.factory.InstanceProvider;
import app.storage.ContextStore;
import app.source.SourceInputStream;
import app.manifest.Manifest;
import app.manifest.ManifestXmlParser;
import app.graphics.Insets;
import app.appcompat.WindowDelegate;
import okio.ByteString;

public final class DelegatingHandler implements EventStreamHandler, UriStreamParser, VideoFrameListener, PacketHandler, AppApiProvider, InsetsListener, InstanceProvider {

    public static volatile DelegatingHandler instance;

    /**
     * Holds the delegate. Its runtime class decides which methods can succeed; any method that
     * casts it to another type fails with ClassCastException.
     */
    public Object target;

    /**
     * Wraps an existing object, for the interface methods that cast target to that object's type.
     */
    public DelegatingHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Clears the listener before refreshing. This is the counterpart of setListenerAndStart, which
     * runs the same refresh after storing a manager.
     */
    @Override
    public void reset() {
        ListenerState holder = (ListenerState) target;
        holder.listener = null;
        holder.refresh();
    }

    /**
     * Needs a non-null output surface, checked first. The render event is posted only when the
     * dispatcher has a handler, but firstFrameRendered is set either way, so a missing handler
     * drops the event without leaving the flag unset.
     */
    @Override
    public void notifyReady() {
        VideoRenderer renderer = (VideoRenderer) target;
        Surface surface = renderer.outputSurface;
        Assertions.checkNotNull(surface);

        MethodResult callback = renderer.eventDispatcher;
        Handler handler = (Handler) callback.handler;
        if (handler != null) {
            // The timestamp is taken on the calling thread before posting, so the task carries the
            // render time rather than the time the handler runs it.
            long now = SystemClock.elapsedRealtime();
            handler.post(new FrameRenderedTask(callback, surface, now));
        }
        renderer.firstFrameRendered = true;
    }

    /**
     * Records a timing entry for packets that IdGenerator selects, then always hands the packet to
     * the holder wrapped in a SendTask.
     */
    @Override
    public void dispatchCommand(PushPacket packet) {
        boolean timed = IdGenerator.shouldRecord(packet);
        XMPushService holder = (XMPushService) target;
        if (timed) {
            MessageCache cache = PacketTimestamps.cache;
            String packetId = packet.getPacketId();
            long now = SystemClock.elapsedRealtime();
            // The package id is looked up only while the cached value is negative. Once the lookup
            // returns zero or more, later packets reuse it.
            if (holder.l < 0L) {
                holder.l = AppUtils.getPackageId(holder, "com.xiaomi.xmsf");
            }
            long processId = holder.l;
            PacketTimestamp timestamp = new PacketTimestamp();
            timestamp.processId = processId;
            timestamp.elapsedTime = now;
            // Entries are keyed by packet id, so a second packet with the same id replaces the
            // earlier timestamp.
            cache.entries.put(packetId, timestamp);
        }
        holder.i(new SendTask(holder, packet, 0));
    }

    /**
     * Maps a cursor shape name to a system pointer icon and sets that icon on the Flutter view
     * held by the helper.
     */
    public void setPointerIconByName(String shapeName) {
        MouseCursorHelper holder = (MouseCursorHelper) target;
        View view = (FlutterView) holder.view;
        ArrayMapCompat iconMap = MouseCursorHelper.cursorIds;
        // The name table is built on the first call and kept in a static field, so later calls
        // from any instance reuse it. Several names share one id: allScroll and move both give
        // 1013, and resizeLeft, resizeRight, resizeColumn and resizeLeftRight all give 1014.
        if (iconMap == null) {
            iconMap = new ArrayMapCompat(0);
            iconMap.put("alias", 1010);
            iconMap.put("allScroll", 1013);
            iconMap.put("basic", 1000);
            iconMap.put("cell", 1006);
            iconMap.put("click", 1002);
            iconMap.put("contextMenu", 1001);
            iconMap.put("copy", 1011);
            iconMap.put("forbidden", 1012);
            iconMap.put("grab", 1020);
            iconMap.put("grabbing", 1021);
            iconMap.put("help", 1003);
            iconMap.put("move", 1013);
            iconMap.put("none", 0);
            iconMap.put("noDrop", 1012);
            iconMap.put("precise", 1007);
            iconMap.put("text", 1008);
            iconMap.put("resizeColumn", 1014);
            iconMap.put("resizeDown", 1015);
            iconMap.put("resizeDownLeft", 1016);
            iconMap.put("resizeDownRight", 1017);
            iconMap.put("resizeLeft", 1014);
            iconMap.put("resizeLeftRight", 1014);
            iconMap.put("resizeRight", 1014);
            iconMap.put("resizeRow", 1015);
            iconMap.put("resizeUp", 1015);
            iconMap.put("resizeUpDown", 1015);
            iconMap.put("resizeUpLeft", 1017);
            iconMap.put("resizeUpRight", 1016);
            iconMap.put("resizeUpLeftDownRight", 1017);
            iconMap.put("resizeUpRightDownLeft", 1016);
            iconMap.put("verticalText", 1009);
            iconMap.put("wait", 1004);
            iconMap.put("zoomIn", 1018);
            iconMap.put("zoomOut", 1019);
            MouseCursorHelper.cursorIds = iconMap;
        }
        // Unknown names fall back to 1000, the same id as basic. For example, "pointer" is not a
        // key and yields 1000.
        int pointerShape = (Integer) MouseCursorHelper.cursorIds.getOrDefault(shapeName, 1000);
        view.setPointerIcon(PointerIcon.getSystemIcon(((FlutterView) holder.view).getContext(), pointerShape));
    }

    /**
     * Returns a new ContextStore on every call, built over the holder's context; nothing is
     * cached.
     */
    @Override
    public Object get() {
        ContextHolder provider = (ContextHolder) target;
        Context context = (Context) provider.context;
        return new ContextStore(context);
    }

    /**
     * The first argument is ignored; only the manager is stored before the refresh.
     */
    @Override
    public void setListenerAndStart(Object unused, GotoManager manager) {
        ListenerState holder = (ListenerState) target;
        holder.listener = manager;
        holder.refresh();
    }

    /**
     * Encodes an object to JSON text, using the encoders and null handling from the EncoderConfig
     * held in target.
     */
    public String serializeToString(Object object) {
        StringWriter writer = new StringWriter();
        try {
            EncoderConfig config = (EncoderConfig) target;
            JsonValueWriter client = new JsonValueWriter(
                writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            client.add(object);
            // finish and flush push buffered output into the StringWriter. On IOException, the
            // catch returns whatever text had reached the writer by then.
            client.finish();
            client.jsonWriter.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    @Override
    public void resetOffsets() {
        VideoRenderer renderer = (VideoRenderer) target;
        renderer.updateDroppedBufferCounters(0, 1);
    }

    /**
     * A client set on AppContext2 takes precedence. The Lazy in target is resolved, and therefore
     * created, only when that shared field is null.
     */
    public OkHttpClient getHttpClient() {
        OkHttpClient instance = AppContext2.httpClient;
        if (instance != null) {
            return instance;
        }
        return (OkHttpClient) ((Lazy) target).getValue();
    }

    /** Where the log SDK's batches go (PublishTask); a setting, pointed at a local server in tests. */
    public static String uploadLogUrl = "https://logs.example/api/clientLog/uploadv2";

    /**
     * Sends data as an application/octet-stream POST to uploadLogUrl, with map as headers, and
     * returns the reply body as text; a missing body raises IllegalStateException. The call is
     * synchronous and blocks the calling thread until the server answers.
     */
    public String uploadLog(HashMap map, byte[] data) throws IOException {
        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(uploadLogUrl);
        reqBuilder.headers(Headers.of(map));
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody body = RequestBody.create(mediaType, data);
        reqBuilder.method("POST", body);
        Request request = reqBuilder.build();
        OkHttpClient client = getHttpClient();
        ResponseBody response = client.newCall(request).execute().body();
        String responseText = null;
        if (response != null) {
            responseText = response.string();
        }
        if (responseText != null) {
            return responseText;
        }
        throw new IllegalStateException("post failed");
    }

    /**
     * Builds a multipart/form-data POST from keyValues with one text part per entry, adds fields
     * as headers, and returns the reply text synchronously.
     */
    public String postMultipart(String url, HashMap keyValues, HashMap fields) throws IOException {
        Intrinsics.checkNotNullParameter(url, "urlString");
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        // A random UUID serves as the boundary, so each request gets a new one.
        String boundary = UUID.randomUUID().toString();
        MediaType mediaType = MultipartBody.MIXED;
        ArrayList list = new ArrayList();
        ByteString bodyPart = ByteString.EMPTY;
        ByteString body = ByteString.encodeUtf8(boundary);
        MediaType type = MultipartBody.FORM;
        if (type == null) {
            throw new NullPointerException("type == null");
        } else if (!type.type().equals("multipart")) {
            throw new IllegalArgumentException("multipart != " + type);
        } else if (keyValues != null) {
            ArrayList arrayList = new ArrayList(keyValues.size());
            Iterator iterator = keyValues.entrySet().iterator();
            Map.Entry entry;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                // Entries with an empty key or a null value are skipped. For example,
                // {"a":"1","":"2","b":null} yields a single part named a.
                if (((CharSequence) key).length() > 0) {
                    Object value = entry.getValue();
                    if (value != null) {
                        Object key2 = entry.getKey();
                        Object value2 = entry.getValue();
                        // Each part has no filename and a body with no media type, so it is sent
                        // like a plain form field.
                        list.add(MultipartBody.Part.createFormData((String) key2, (String) null, RequestBody.create((MediaType) null, (String) value2)));
                    }
                }
                arrayList.add(Unit.INSTANCE);
            }
        }

        // A null keyValues, or one whose entries are all skipped, leaves no parts; this ends in
        // IllegalStateException before any request is sent.
        if (list.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        } else {
            MultipartBody body2 = multipart(body, type, list);
            builder.method("POST", body2);

            // Headers are set after the body, and builder.headers replaces any headers already on
            // the builder.
            if (fields != null) {
                builder.headers(Headers.of(fields));
            }

            OkHttpClient client = getHttpClient();
            Request request = builder.build();
            ResponseBody response = client.newCall(request).execute().body();
            // A null body is reported as IllegalArgumentException with an empty message.
            if (response != null) {
                return response.string();
            } else {
                throw new IllegalArgumentException("");
            }
        }
    }


    /**
     * Downloads url into file with a GET, sending fields as headers, and returns quietly on
     * success. A null file returns at once without any request.
     */
    public void saveFile(File file, String url, HashMap fields) {
        if (file == null) {
            return;
        }
        // Placeholder error, rethrown only if every attempt fails. Each caught failure replaces
        // it, so callers see the last real cause.
        Throwable lastException = new Exception("Save File Failed");
        int attempt = 0;
        int nextAttempt;

        // up to four attempts; after the last failure the file is removed and the error rethrown
        while (true) {
            // nextAttempt counts the attempt about to run. After four failures attempt is 4, so
            // the next pass sets nextAttempt to 5 and leaves the loop, and the check below sees 5
            // > 4. A success breaks with nextAttempt at most 4, which skips that branch.
            nextAttempt = attempt + 1;
            if (attempt >= 4) {
                break;
            }
            MDLog.i("DefaultHttpRequesterImpl", "saveFile=" + nextAttempt + " url=" + url);

            try {
                HttpUrl httpUrl = HttpUrl.get(url);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(httpUrl);
                requestBuilder.get();
                if (fields != null) {
                    requestBuilder.headers(Headers.of(fields));
                }

                OkHttpClient client = getHttpClient();
                Request request = requestBuilder.build();
                Response resp = client.newCall(request).execute();
                // A non-2xx reply is closed before throwing so its connection is released. The
                // IOException then goes through the same retry path as network errors.
                if (!resp.isSuccessful()) {
                    resp.close();
                    throw new IOException("HTTP " + resp.code() + " url=" + url);
                }
                ResponseBody r = resp.body();
                // Any throwable here, including errors from writing the file, is caught and
                // retried.
                AppContext2.writeToFile(file, r);
            } catch (Throwable t) {
                lastException = t;
                MDLog.printErrStackTrace("DefaultHttpRequesterImpl", t);
                attempt = nextAttempt;
                continue;
            }
            break;
        }

        if (nextAttempt > 4) {
            if (file.exists()) {
                // A partial file left by the last attempt is deleted before the failure is
                // rethrown.
                file.delete();
            }
            throw rethrow(lastException);
        }
    }

    /**
     * Chooses the body by input: one file is sent as the raw request body, two or more as
     * multipart/form-data, no files with params as a url-encoded form, and neither as a bodiless
     * request, which OkHttp sends as GET. Headers are applied first, and params are ignored
     * whenever files are present.
     */
    public String postFiles(String url, HashMap params, File[] files, String[] fields, HashMap headers) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        if (files != null && files.length != 0) {
            if (files.length == 1) {
                String absolutePath = files[0].getAbsolutePath();
                FileNameMap fileNameMap = URLConnection.getFileNameMap();

                String contentType = null;
                try {
                    // The path is URL-encoded before the type lookup. Dots survive that encoding,
                    // so the extension still decides the type; anything unrecognised falls back to
                    // application/octet-stream.
                    String encodedPath = URLEncoder.encode(absolutePath, "UTF-8");
                    contentType = fileNameMap.getContentTypeFor(encodedPath);
                } catch (UnsupportedEncodingException e) {
                }
                if (contentType == null) {
                    contentType = "application/octet-stream";
                }

                MediaType mediaType = MediaType.parse(contentType);
                File singleFile = files[0];
                RequestBody body = RequestBody.create(mediaType, singleFile);
                builder.post(body);
            } else {
                String boundary = UUID.randomUUID().toString();
                MediaType type = MultipartBody.MIXED;
                ArrayList list = new ArrayList();

                ByteString bodyPart = ByteString.EMPTY;
                ByteString body = ByteString.encodeUtf8(boundary);

                // loop over files
                for (int i = 0; i < files.length; i++) {

                    type = MultipartBody.FORM;
                    if (type == null) {
                        throw new NullPointerException("type == null");
                    } else if (!type.type().equals("multipart")) {
                        throw new IllegalArgumentException("multipart != " + type);
                    } else {
                        File file = files[i];
                        String name = file.getName();

                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        // A trailing underscore is dropped from the filename sent in the part:
                        // photo.jpg_ is sent as photo.jpg, while the file read from disk keeps its
                        // real name.
                        if (StringsKt.endsWith(name, "_", false)) {
                            name = name.substring(0, name.length() - "_".length());
                            Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        }

                        String fieldName;
                        // When fields is given, it must hold at least one name per file.
                        // Otherwise, each part name comes from LogHelper.format with the index.
                        if (fields != null) {
                            fieldName = fields[i];
                        } else {
                            fieldName = LogHelper.format(i, "mkimage");
                        }

                        String absolutePath = files[i].getAbsolutePath();
                        FileNameMap fileNameMap = URLConnection.getFileNameMap();

                        String contentType = null;
                        try {
                            String encodedPath = URLEncoder.encode(absolutePath, "UTF-8");
                            contentType = fileNameMap.getContentTypeFor(encodedPath);
                        } catch (UnsupportedEncodingException e) {
                        }
                        if (contentType == null) {
                            contentType = "application/octet-stream";
                        }

                        MediaType mediaType = MediaType.parse(contentType);
                        RequestBody fileBody = RequestBody.create(mediaType, files[i]);
                        list.add(MultipartBody.Part.createFormData(fieldName, name, fileBody));
                    }

                }

                if (list.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }

                // type is MultipartBody.FORM after the loop, so the body goes out as
                // multipart/form-data.
                MultipartBody body2 = multipart(body, type, list);
                builder.post(body2);
            }
        } else if (params != null) {
            ArrayList encodedNames = new ArrayList();
            ArrayList encodedValues = new ArrayList();
            ArrayList arrayList = new ArrayList(params.size());
            Iterator iterator = params.entrySet().iterator();

            // The nested loops skip entries whose key or value is null. When the iterator runs
            // out, the collected pairs are sent as a form POST and the reply text is returned from
            // inside the loop.
            while (true) {
                Map.Entry entry;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            FormBody formBody = form(encodedNames, encodedValues);
                            builder.post(formBody);
                            OkHttpClient client = getHttpClient();
                            Request request = builder.build();
                            ResponseBody response = client.newCall(request).execute().body();
                            if (response != null) {
                                String body4 = response.string();
                                return body4;
                            }
                            throw new IllegalArgumentException("");
                        }

                        entry = (Map.Entry)iterator.next();
                    } while(entry.getKey() == null);
                } while(entry.getValue() == null);

                String name = (String)entry.getKey();
                String value = (String)entry.getValue();
                if (name == null) {
                    throw new NullPointerException("name == null");
                } else if (value == null) {
                    throw new NullPointerException("value == null");
                } else {
                    // Names and values are percent-encoded here and later added with addEncoded,
                    // so FormBody does not encode them again. For example, a b+ü becomes
                    // a%20b%2B%C3%BC.
                    encodedNames.add(canonicalize(name, 0, name.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~",
                        false, false, true, true));
                    encodedValues.add(canonicalize(value, 0, value.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~",
                        false, false, true, true));
                }
                arrayList.add(Unit.INSTANCE);
            }
        }

        // Reached only for a single file, a multipart body, or when both files and params are
        // null; in the last case no body is set.
        OkHttpClient client = getHttpClient();
        Request request = builder.build();
        ResponseBody response = client.newCall(request).execute().body();
        if (response != null) {
            String body = response.string();
            return body;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Needs target to be an XmlPullParserFactory, as the mode 7 constructor creates. The parser
     * gets no encoding, so it detects one from the stream, and the URI string is passed to
     * ManifestXmlParser. XML syntax errors are rewrapped through ParserException.wrap.
     */
    @Override
    public Object parse(Uri uri, SourceInputStream input) throws IOException {
        try {
            XmlPullParserFactory factory = (XmlPullParserFactory) target;
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(input, null);
            ManifestXmlParser xmlPullParser = new ManifestXmlParser(uri.toString());
            return (Manifest) xmlPullParser.parse(parser);
        } catch (XmlPullParserException e) {
            throw ParserException.wrap(null, e);
        }
    }

    /**
     * Fits insets around the action mode view. When it is shown, its top, left and right margins
     * take the fitted insets, and a status guard view in the sub decor is created or resized to
     * cover the top margin.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat modified = insets;
        int originalTop = insets.getTop();
        WindowDelegate window = (WindowDelegate) target;
        int adjustedTop = insets.getTop();

        boolean visible;

        View headerView = window.actionModeView;

        if (headerView != null && headerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) window.actionModeView.getLayoutParams();
            boolean marginsChanged;

            if (window.actionModeView.isShown()) {
                if (window.insetsRect == null) {
                    window.insetsRect = new Rect();
                    window.localInsetsRect = new Rect();
                }
                // insetsRect and localInsetsRect are allocated once and reused. The reflective
                // computeFitSystemWindows call may rewrite insetsRect, and its new top, left and
                // right become the margins. If the method is missing or the call fails, the raw
                // insets are used unchanged.
                Rect emptyRect = window.insetsRect;
                Rect contentRect = window.localInsetsRect;
                emptyRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());

                ViewGroup rootView = window.subDecor;
                Method method = ViewUtils.computeFitSystemWindowsMethod;
                if (method != null) {
                    try {
                        method.invoke(rootView, emptyRect, contentRect);
                    } catch (Exception exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
                    }
                }

                int topInset = emptyRect.top;
                int leftInset = emptyRect.left;
                int rightInset = emptyRect.right;

                ViewGroup rootView2 = window.subDecor;
                WeakHashMap viewTags = ViewRegistry.viewMap;
                WindowInsetsCompat rootInsets = RootInsetsHelper.getRootWindowInsets(rootView2);

                // Root insets give the guard's side margins; with no root insets, both are 0.
                int leftPadding;
                if (rootInsets == null) {
                    leftPadding = 0;
                } else {
                    leftPadding = rootInsets.getLeft();
                }

                int rightPadding;
                if (rootInsets == null) {
                    rightPadding = 0;
                } else {
                    rightPadding = rootInsets.getRight();
                }

                // Margins are written only when one of them differs, so marginsChanged avoids a
                // layout request when nothing moved.
                if (layoutParams.topMargin == topInset && layoutParams.leftMargin == leftInset && layoutParams.rightMargin == rightInset) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = topInset;
                    layoutParams.leftMargin = leftInset;
                    layoutParams.rightMargin = rightInset;
                    marginsChanged = true;
                }

                Context context = window.context;
                // The guard is created hidden, only once, and only when there is a top inset. It
                // is added as the last child of subDecor, with its height equal to the new top
                // margin. An existing guard is resized only when its height or side margins
                // differ.
                if (topInset > 0 && window.statusGuard == null) {
                    window.statusGuard = new View(context);
                    window.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    lParams.leftMargin = leftPadding;
                    lParams.rightMargin = rightPadding;
                    window.subDecor.addView(window.statusGuard, -1, lParams);
                } else {
                    View overlay = window.statusGuard;
                    if (overlay != null) {
                        ViewGroup.MarginLayoutParams overlayParams = (ViewGroup.MarginLayoutParams) overlay.getLayoutParams();
                        if ((overlayParams.height != layoutParams.topMargin)
                            || (overlayParams.leftMargin != leftPadding)
                            || (overlayParams.rightMargin != rightPadding)) {
                            overlayParams.height = layoutParams.topMargin;
                            overlayParams.leftMargin = leftPadding;
                            overlayParams.rightMargin = rightPadding;
                            window.statusGuard.setLayoutParams(overlayParams);
                        }
                    }
                }

                View overlay = window.statusGuard;
                visible = overlay != null;

                // The background is chosen from the light-status-bar flag while the guard is still
                // hidden, just before the visibility update below shows it.
                if (visible && overlay.getVisibility() != 0) {
                    View view = window.statusGuard;
                    int systemUiVisibility = view.getWindowSystemUiVisibility();
                    int lightStatusBarMask = 8192;
                    boolean isLightStatusBar = (systemUiVisibility & lightStatusBarMask) != 0;
                    int backgroundColor = isLightStatusBar ? context.getColor(2131034187) : context.getColor(2131034186);
                    view.setBackgroundColor(backgroundColor);
                }

                // Unless the action mode overlays content, a guard that exists takes the top
                // inset, so the content gets a top of 0. For example, a top inset of 63 with a
                // guard present gives adjustedTop 0, and the insets are rebuilt below.
                if (!window.overlayActionMode && visible) {
                    adjustedTop = 0;
                }

            } else if (layoutParams.topMargin != 0) {
                // The view is not shown, so a leftover top margin is cleared and the guard stays
                // hidden.
                layoutParams.topMargin = 0;
                visible = false;
                marginsChanged = true;
            } else {
                visible = false;
                marginsChanged = false;
            }

            if (marginsChanged) {
                window.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            visible = false;
        }
        // Visibility is applied last in every case, so a guard from an earlier pass is hidden when
        // the action mode view is gone or lacks margin params.
        View view2 = window.statusGuard;
        if (view2 != null) {
            int visibility = visible ? 0 : 8;
            view2.setVisibility(visibility);
        }

        // Insets are rebuilt only when the top changed, using the builder for the running SDK
        // level. Left, right and bottom are kept; only the top is replaced.
        if (originalTop != adjustedTop) {
            int left = insets.getLeft();
            int right = insets.getRight();
            int bottom = insets.getBottom();

            InsetsBuilder builder;
            int modifiedSDKVersion = Build.VERSION.SDK_INT;
            if (modifiedSDKVersion >= 36) {
                builder = new InsetsBuilderApi36(insets);
            } else {
                if (modifiedSDKVersion >= 35) {
                    builder = new InsetsBuilderApi35(insets);
                } else {
                    if (modifiedSDKVersion >= 34) {
                        builder = new InsetsBuilderApi34(insets);
                    } else {
                        if (modifiedSDKVersion >= 31) {
                            builder = new InsetsBuilderApi31(insets);
                        } else {
                            if (modifiedSDKVersion >= 30) {
                                builder = new InsetsBuilderApi30(insets);
                            } else {
                                if (modifiedSDKVersion >= 29) {
                                    builder = new InsetsBuilderApi29(insets);
                                } else {
                                    builder = new InsetsBuilderLegacy(insets);
                                }
                            }
                        }
                    }
                }
            }

            Insets fixedInsets = Insets.of(left, adjustedTop, right, bottom);
            builder.setSystemWindowInsets(fixedInsets);
            modified = builder.build();
        }


        WeakHashMap viewTags = ViewRegistry.viewMap;
        // The view receives the platform insets through its own onApplyWindowInsets. Only a
        // changed result is converted back, so an unchanged reply keeps the compat object built
        // above; when no platform insets exist, that object is returned as is.
        WindowInsets platformInsets = modified.toWindowInsets();

        if (platformInsets != null) {
            WindowInsets updatedInsets = v.onApplyWindowInsets(platformInsets);
            if (!updatedInsets.equals(platformInsets)) {
                modified = WindowInsetsCompat.toWindowInsetsCompat(v, updatedInsets);
            }
        }
        return modified;
    }

    /**
     * Modes 3 and 7 pick a specific target, and any other mode gets an empty HashSet. A
     * failure to create the parser factory is rethrown unchecked.
     */
    public DelegatingHandler(int mode) {
        switch (mode) {
            case 3:
                // This Lazy is what getHttpClient resolves when no shared client is set.
                target = LazyKt.lazy(new matrix.leak.MatrixTask(1, this));
                return;
            case 7:
                try {
                    target = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
                return;
            default:
                target = new HashSet();
        }
    }

    /**
     * Leaves target null, so only methods that avoid reading it can run, such as the HTTP helpers
     * when AppContext2.httpClient is set.
     */
    public DelegatingHandler() {

    }

    /** The client the requests go through (NativeBridgeHandler's GET and JSON requests use it directly). */
    public OkHttpClient getClient() {
        return getHttpClient();
    }

    /** POSTs params as a url-encoded form (an empty one when null) with the headers, and returns the reply text. */
    public String postForm(String url, HashMap params, HashMap headers) {
        try {
            // Passing null files routes the call into the form branch of postFiles.
            return postFiles(url, params != null ? params : new HashMap(), null, null, headers);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Builds the body with the given boundary and media type, adding parts in list order.
     */
    private static MultipartBody multipart(ByteString boundary, MediaType type, java.util.List parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8()).setType(type);
        for (Object part : parts) {
            builder.addPart((MultipartBody.Part) part);
        }
        return builder.build();
    }

    /**
     * Pairs names and values by index, so both lists must have the same length. addEncoded keeps
     * the already percent-encoded text as it is.
     */
    private static FormBody form(java.util.List encodedNames, java.util.List encodedValues) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < encodedNames.size(); i++) {
            builder.addEncoded((String) encodedNames.get(i), (String) encodedValues.get(i));
        }
        return builder.build();
    }

    /** Percent-encodes input[pos, limit) as UTF-8: controls, non-ASCII and each char of encodeSet become %XX. */
    private static String canonicalize(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
            boolean strict, boolean plusIsSpace, boolean asciiOnly) {
        // Each encoded code point becomes its UTF-8 bytes, one %XX per byte: é (U+00E9) gives
        // %C3%A9. Stepping by charCount keeps surrogate pairs together as one code point.
        StringBuilder out = new StringBuilder();
        for (int i = pos; i < limit; ) {
            int codePoint = input.codePointAt(i);
            boolean encode = codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1 || (codePoint == '%' && !alreadyEncoded)
                    || (codePoint == '+' && plusIsSpace);
            if (encode) {
                for (byte b : new String(Character.toChars(codePoint)).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    out.append('%').append(String.format("%02X", b & 0xff));
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return out.toString();
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets checked throwables pass without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(t), so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
