package app.route;

import A2.L_2;

import X0.n_2;
import X0.q_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import app.analytics.Sdk;
import app.boot.LogUploadComponents;
import app.cache.CacheManager;
import app.dispatch.FileUploader;
import app.fusion.FusionContainer;
import app.fusion.PageRegistry;
import app.routing.RouteRegistry;
import app.web2.WebViewUtils;

import io.flutter.plugin.common.BasicMessageChannel;

import com.garvolia.outbase.NormalFlutterActivity;
import com.garvolia.outbase.NormalNativeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import r1.r_2;

import s0.I_2;

import v0.o_2;

/**
 * One class serves several unrelated interfaces; each method switches on kind, so a kind only has
 * meaning for the methods that test it.
 */
public final class NativeChannelHandler implements u4.e_2, q_2, BasicMessageChannel.MessageHandler, FileUploader, v0.g_2 {
    // Selects which of the bundled behaviours this instance runs.
    public final int kind;

    public NativeChannelHandler(int kind) {
        this.kind = kind;
    }

    @Override // X0.q_2
    public n_2[] a() {
        switch (this.kind) {
            case 2:
                // Kind 2 supplies the r1.n_2 reader; every other kind falls back to the single
                // s1.d_2 reader.
                return new n_2[]{new r1.n_2(u1.j_2.A0, 16)};
            default:
                return new n_2[]{new s1.d_2()};
        }
    }

    @Override // u4.e_2
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // Kind 1 is a pure cast, so a wrong input type fails here with ClassCastException.
                return (r_2) obj;
            case 4:
                // Rebuilds a u0.b from its bundled form, including its custom spans.
                Bundle bundle = (Bundle) obj;
                CharSequence charSequence = bundle.getCharSequence(u0.b.r);
                if (charSequence != null) {
                    ArrayList<Bundle> spanBundles = bundle.getParcelableArrayList(u0.b.s);
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(charSequence);
                        charSequence = spannable;
                        for (Bundle spanBundle : spanBundles) {
                            int start = spanBundle.getInt(u0.d_2.a);
                            int end = spanBundle.getInt(u0.d_2.b);
                            int flags = spanBundle.getInt(u0.d_2.c);
                            int spanType = spanBundle.getInt(u0.d_2.d, -1);
                            Bundle spanArgs = spanBundle.getBundle(u0.d_2.e);
                            // Span types 1 and 2 need their argument bundle; getClass throws if it
                            // is missing. Unknown types, including the -1 default, are skipped.
                            if (spanType == 1) {
                                spanArgs.getClass();
                                spannable.setSpan(new u0.f_2(Objects.requireNonNull(spanArgs.getString(u0.f_2.c)), spanArgs.getInt(u0.f_2.d)), start, end, flags);
                            } else if (spanType == 2) {
                                spanArgs.getClass();
                                spannable.setSpan(new u0.g_2(spanArgs.getInt(u0.g_2.d), spanArgs.getInt(u0.g_2.e), spanArgs.getInt(u0.g_2.f)), start, end, flags);
                            } else if (spanType == 3) {
                                spannable.setSpan(new u0.e_2(), start, end, flags);
                            }
                        }
                    }
                } else {
                    charSequence = null;
                }
                Layout.Alignment textAlignmentValue = (Layout.Alignment) bundle.getSerializable(u0.b.t_2);
                Layout.Alignment textAlignment = textAlignmentValue != null ? textAlignmentValue : null;
                Layout.Alignment multiRowAlignmentValue = (Layout.Alignment) bundle.getSerializable(u0.b.u);
                Layout.Alignment multiRowAlignment = multiRowAlignmentValue != null ? multiRowAlignmentValue : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(u0.b.v);
                // A parcelled bitmap wins; otherwise the PNG bytes written by kind 5 are decoded.
                // A failed decode leaves the bitmap null.
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(u0.b.w);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    } else {
                        bitmap = null;
                    }
                }
                String lineKey = u0.b.x;
                // -Float.MAX_VALUE and Integer.MIN_VALUE mark "unset". Line and line type are read
                // only as a pair, so one key alone leaves both unset.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = u0.b.y;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    }
                }
                int positionAnchor = Integer.MIN_VALUE;
                int lineAnchor = bundle.containsKey(u0.b.z) ? bundle.getInt(u0.b.z) : Integer.MIN_VALUE;
                float position = bundle.containsKey(u0.b.A) ? bundle.getFloat(u0.b.A) : -3.4028235E38f;
                String positionAnchorKey = u0.b.B;
                if (bundle.containsKey(positionAnchorKey)) {
                    positionAnchor = bundle.getInt(positionAnchorKey);
                }
                float textSize = -3.4028235E38f;
                // Like line, text size is taken only when both its value and its type are present.
                int textSizeType = Integer.MIN_VALUE;
                if (bundle.containsKey(u0.b.D)) {
                    String textSizeTypeKey = u0.b.C;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(u0.b.D);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    }
                }
                float size = -3.4028235E38f;
                if (bundle.containsKey(u0.b.E)) {
                    size = bundle.getFloat(u0.b.E);
                }
                float bitmapHeight = -3.4028235E38f;
                if (bundle.containsKey(u0.b.F)) {
                    bitmapHeight = bundle.getFloat(u0.b.F);
                }
                // Used only when the colour key is present; windowColorSet also needs the flag
                // under H to be true.
                int windowColor = -16777216;
                boolean hasWindowColor = false;
                if (bundle.containsKey(u0.b.G)) {
                    windowColor = bundle.getInt(u0.b.G);
                    hasWindowColor = true;
                }
                boolean windowColorSet = hasWindowColor & bundle.getBoolean(u0.b.H, false);
                int verticalType = bundle.containsKey(u0.b.I) ? bundle.getInt(u0.b.I) : Integer.MIN_VALUE;
                // Unlike the other floats, the value under J defaults to 0.0f, not to the unset
                // marker.
                return new u0.b(charSequence, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, bundle.containsKey(u0.b.J) ? bundle.getFloat(u0.b.J) : 0.0f);
            case 5:
                // Writes a u0.b into a bundle, with its custom spans and its bitmap as PNG bytes.
                u0.b cueData = (u0.b) obj;
                // Fails fast with a NullPointerException on a null cue.
                cueData.getClass();
                Bundle cueBundle = new Bundle();
                CharSequence text = cueData.a;
                if (text != null) {
                    cueBundle.putCharSequence(u0.b.r, text);
                    // Only the three span classes handled here survive the round trip; any other
                    // span on the text is dropped.
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        String spanKey = u0.d_2.a;
                        ArrayList spanList = new ArrayList();
                        for (u0.f_2 span : spanned.getSpans(0, spanned.length(), u0.f_2.class)) {
                            span.getClass();
                            Bundle spanArgs = new Bundle();
                            spanArgs.putString(u0.f_2.c, span.a);
                            spanArgs.putInt(u0.f_2.d, span.b);
                            // The type numbers 1, 2 and 3 must match the ones kind 4 tests when it
                            // reads the spans back.
                            spanList.add(u0.d_2.a(spanned, span, 1, spanArgs));
                        }
                        for (u0.g_2 span : spanned.getSpans(0, spanned.length(), u0.g_2.class)) {
                            span.getClass();
                            Bundle spanArgs = new Bundle();
                            spanArgs.putInt(u0.g_2.d, span.a);
                            spanArgs.putInt(u0.g_2.e, span.b);
                            spanArgs.putInt(u0.g_2.f, span.c);
                            spanList.add(u0.d_2.a(spanned, span, 2, spanArgs));
                        }
                        for (u0.e_2 span : spanned.getSpans(0, spanned.length(), u0.e_2.class)) {
                            spanList.add(u0.d_2.a(spanned, span, 3, null));
                        }
                        // An empty list is not stored, so kind 4 then sees no span list and keeps
                        // the text plain.
                        if (!spanList.isEmpty()) {
                            cueBundle.putParcelableArrayList(u0.b.s, spanList);
                        }
                    }
                }
                cueBundle.putSerializable(u0.b.t_2, cueData.b);
                cueBundle.putSerializable(u0.b.u, cueData.c);
                // Numeric fields are written even when they hold the unset marker, so kind 4 reads
                // the markers back unchanged.
                cueBundle.putFloat(u0.b.x, cueData.e);
                cueBundle.putInt(u0.b.y, cueData.f);
                cueBundle.putInt(u0.b.z, cueData.g);
                cueBundle.putFloat(u0.b.A, cueData.h);
                cueBundle.putInt(u0.b.B, cueData.i);
                cueBundle.putInt(u0.b.C, cueData.n);
                cueBundle.putFloat(u0.b.D, cueData.o);
                cueBundle.putFloat(u0.b.E, cueData.j);
                cueBundle.putFloat(u0.b.F, cueData.k);
                cueBundle.putBoolean(u0.b.H, cueData.l);
                cueBundle.putInt(u0.b.G, cueData.m);
                cueBundle.putInt(u0.b.I, cueData.p);
                cueBundle.putFloat(u0.b.J, cueData.q);
                Bitmap cueBitmap = cueData.d;
                if (cueBitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 0 has no effect on the bytes.
                    v0.a_2.i(cueBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    cueBundle.putByteArray(u0.b.w, byteArrayOutputStream.toByteArray());
                }
                return cueBundle;
            case 6:
                // The unset marker (-9223372036854775807) maps to 0.
                long time = ((u1.a_2) obj).b;
                if (time == -9223372036854775807L) {
                    return 0L;
                }
                return time;
            default:
                // Every kind not listed wraps the input in A0.l_2.
                return new A0.l_2((o_2) obj);
        }
    }

    @Override // v0.g_2
    public void invoke(Object obj) {
        int kind = this.kind;
        I_2 player = (I_2) obj;
        switch (kind) {
            case 14:
                // Kind 14 reports the release timeout to the player as a z0.k_2 error.
                L_2 cause = new L_2("Player release timed out.", 15);
                player.y(new z0.k_2(2, 1003, cause));
                return;
            default:
                // Other kinds only check that the player is not null.
                player.getClass();
                return;
        }
    }

    @Override // BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply result) {
        String titleExtra;
        switch (this.kind) {
            case 7:
                // Every path in this method answers through result exactly once, apart from the
                // throw when the delegate is unset.
                if (!(obj instanceof Map)) {
                    result.reply(null);
                    return;
                }
                Object nameValue = ((Map) obj).get("name");
                Map argsForLog = null;
                String name = nameValue instanceof String ? (String) nameValue : null;
                if (name == null) {
                    result.reply(null);
                    return;
                }
                Object argsValue = ((Map) obj).get("args");
                Map args = argsValue instanceof Map ? (Map) argsValue : null;
                Object typeValue = ((Map) obj).get("type");
                Integer type = typeValue instanceof Integer ? (Integer) typeValue : null;
                // Type 1 opens a Flutter route; the flag is FLAG_ACTIVITY_NEW_TASK, which starting
                // from the application context requires.
                if (type != null && type.intValue() == 1) {
                    Context context = WebViewUtils.delegate;
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
                        // Throws before any reply is sent, so the caller gets no result in this
                        // case.
                        throw null;
                    }
                    Log.d("MainApplication", "pushFlutterRoute: name=" + name + ", args=" + args);
                    Intent intent = new Intent(context.getApplicationContext(), NormalFlutterActivity.class);
                    intent.putExtra("background_mode", "opaque");
                    intent.putExtra("destroy_engine_with_activity", false);
                    intent.putExtra("ROUTE_NAME", name);
                    // Args that are not Serializable are dropped and sent as null.
                    intent.putExtra("ROUTE_ARGS", args instanceof Serializable ? (Serializable) args : null);
                    intent.putExtra("background_color", -1);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    result.reply(null);
                    return;
                } else if (type != null && type.intValue() == 2) {
                    Context context = WebViewUtils.delegate;
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
                        throw null;
                    }
                    StringBuilder message = new StringBuilder("pushNativeRoute: name=");
                    message.append(name);
                    message.append(", args=");
                    if (args != null) {
                        argsForLog = args;
                    }
                    message.append(argsForLog);
                    Log.e("MainApplication", message.toString());
                    // Only "/native_view" starts an activity; any other name still gets a null
                    // reply.
                    if (name.equals("/native_view")) {
                        Intent nativeIntent = new Intent(context.getApplicationContext(), NormalNativeActivity.class).addFlags(268435456);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeIntent, "addFlags(...)");
                        if (args != null) {
                            Object titleValue = args.get("title");
                            String title = titleValue instanceof String ? (String) titleValue : null;
                            if (title != null) {
                                titleExtra = title;
                                nativeIntent.putExtra("title", titleExtra);
                                context.startActivity(nativeIntent);
                                result.reply(null);
                                return;
                            }
                        }
                        // Title is null when args are missing or the title is not a string.
                        titleExtra = null;
                        nativeIntent.putExtra("title", titleExtra);
                        context.startActivity(nativeIntent);
                        result.reply(null);
                        return;
                    }
                    result.reply(null);
                    return;
                } else {
                    result.reply(null);
                    return;
                }
            case 8:
                if (!(obj instanceof Map)) {
                    result.reply(null);
                    return;
                }
                Object uniqueIdValue = ((Map) obj).get("uniqueId");
                String uniqueId = uniqueIdValue instanceof String ? (String) uniqueIdValue : null;
                // An id that is missing or not a string gives false, while a non-map input gives
                // null.
                if (uniqueId == null) {
                    result.reply(Boolean.FALSE);
                    return;
                }
                FusionContainer container = PageRegistry.findContainer(uniqueId);
                if (container != null) {
                    if (container instanceof Activity) {
                        Activity activity = (Activity) container;
                        activity.finish();
                        // The override comes after finish so that it replaces the closing
                        // animation with none.
                        if (container.skipExitAnimation()) {
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                    // True whenever the container exists, even when it is not an Activity and
                    // nothing was finished.
                    result.reply(Boolean.TRUE);
                    return;
                }
                result.reply(Boolean.FALSE);
                return;
            case 9:
                ArrayList containers = PageRegistry.containers;
                ArrayList pages = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(containers, 10));
                Iterator iterator = containers.iterator();
                // One entry per reference, with nulls for pages already collected, so the list
                // keeps the same length and order as the registry.
                while (iterator.hasNext()) {
                    WeakReference reference = (WeakReference) iterator.next();
                    FusionContainer page = (FusionContainer) reference.get();
                    String pageId = page != null ? page.uniqueId() : null;
                    kotlin.Pair idPair = new kotlin.Pair("uniqueId", pageId);
                    FusionContainer historyPage = (FusionContainer) reference.get();
                    pages.add(kotlin.collections.MapsKt.mapOf(idPair, new kotlin.Pair("history", historyPage != null ? historyPage.history() : null)));
                }
                result.reply(pages);
                return;
            case 10:
                if (!(obj instanceof Map)) {
                    result.reply(null);
                    return;
                }
                Object idValue = ((Map) obj).get("uniqueId");
                String targetId = idValue instanceof String ? (String) idValue : null;
                Object historyValue = ((Map) obj).get("history");
                List history = historyValue instanceof List ? (List) historyValue : null;
                // Both the id and the history list are required; either one missing gives false.
                if (targetId == null || history == null) {
                    result.reply(Boolean.FALSE);
                    return;
                }
                FusionContainer target = PageRegistry.findContainer(targetId);
                ArrayList targetHistory = target != null ? target.history() : null;
                // The history list is replaced in place. True is returned even when no container
                // matches the id.
                if (targetHistory != null) {
                    targetHistory.clear();
                    targetHistory.addAll(history);
                }
                result.reply(Boolean.TRUE);
                return;
            default:
                if (!(obj instanceof Map)) {
                    result.reply(null);
                    return;
                }
                Object eventNameValue = ((Map) obj).get("name");
                String eventName = eventNameValue instanceof String ? (String) eventNameValue : null;
                if (eventName == null) {
                    result.reply(null);
                    return;
                }
                Object eventArgsValue = ((Map) obj).get("args");
                // Listeners get null when args are missing or are not a map.
                Map eventArgs = eventArgsValue instanceof Map ? (Map) eventArgsValue : null;
                LinkedHashMap registry = RouteRegistry.listeners;
                Set<kotlin.jvm.functions.Function1> listeners = (Set) RouteRegistry.listeners.get(eventName);
                // An event name with no registered listeners is answered with null and nothing
                // else happens.
                if (listeners != null) {
                    for (kotlin.jvm.functions.Function1 listener : listeners) {
                        listener.invoke(eventArgs);
                    }
                }
                result.reply(null);
                return;
        }
    }

    @Override // app.dispatch.FileUploader
    public boolean upload(File file) {
        try {
            Sdk.instance.getClass();
            LogUploadComponents.uploadLogFile(file);
            // False is returned on every path, whether the upload call returns or throws.
            return false;
        } catch (Exception unused) {
            if (Sdk.initialize) {
                return false;
            }
            return false;
        }
    }

    public NativeChannelHandler(CacheManager cacheManager) {
        // The cache manager is not stored; this instance always acts as kind 9, the page list.
        this.kind = 9;
    }
}
