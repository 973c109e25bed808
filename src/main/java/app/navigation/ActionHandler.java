/*
 * Packs eleven small callbacks into one Function1: invoke switches on classId and casts the
 * captured decoder object to the type that branch needs. The branches do these jobs: match a
 * navigation record by id, forward to a Function0, register a JsCallHandler with a web view's
 * bridge registry, relay a result or error to a Flutter reply, format collection elements, open an
 * asset file descriptor from a URI, push a system chrome style into a Flutter PlatformPlugin by
 * reflection, prune weak container references, and pause or resume video. Any Throwable raised in
 * a branch leaves invoke unchanged, checked ones included.
 */
package app.navigation;

import android.net.Uri;

import assets.AssetFdLoader;

import kotlin.jvm.functions.Function0;

import collections.ListUtils;

import com.galravan.mdlog.MDLog;
import com.melvono.fusion.container.FusionActivity;

import kotlin.collections.AbstractCollection;

import errors.ErrorUtils;

import kotlin.jvm.functions.Function1;

import fusion.FusionContainer;
import fusion.FusionFragment;

import holder.ConfigHolder;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import io.flutter.plugin.platform.PlatformPlugin;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

import jsbridge.BridgeProcessor;
import jsbridge.BridgeRegistry;

import kotlin.jvm.internal.Intrinsics;

import lookup.LoaderConfig;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import app.bridge.ReplyCallback;

import kotlin.Result.Failure;
import lang.ResultUtils;
import kotlin.Unit;

import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemChromeStyle;

import kotlin.text.StringsKt;

import video.VideoController;
import video.VideoPlayer;

import webhelper.CustomWebViewHelper;

import mk.webview.JsCallHandler;
import mk.webview.MKPlatformView;

// One function class shared by several callbacks; classId selects the behaviour for the captured object.
public final class ActionHandler implements Function1 {
    /**
     * Read on every invoke: values 0 to 9 pick their case, and any other value falls through to
     * the video branch in default.
     */
    public final int classId;
    /**
     * Its type depends on classId, for example a String id for 0, a Function0 for 1 and an
     * MKPlatformView for 2. The cast is unchecked, so a mismatched pair fails with
     * ClassCastException only when invoke runs.
     */
    public final Object decoder;

    public ActionHandler(int i5, Object obj) {
        this.classId = i5;
        this.decoder = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i5;
        // The whole dispatch sits inside this try, so every failure goes out through
        // rethrowUnchecked without being wrapped.
        try {
            i5 = this.classId;
            boolean z4 = false;
            Object obj2 = this.decoder;
            Unit unit = Unit.INSTANCE;
            switch (i5) {
                case 0:
                    // Works as a predicate: it is true when the record's id equals the captured
                    // string, and areEqual counts two nulls as equal.
                    GotoData it = (GotoData) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Boolean.valueOf(Intrinsics.areEqual(it.id, (String) obj2));
                case 1:
                    // The argument is only null-checked; the result is whatever the captured
                    // Function0 returns.
                    Intrinsics.checkNotNullParameter(obj, "it");
                    return ((Function0) obj2).invoke();
                case 2:
                    MKWebView mKWebView = (MKWebView) obj;
                    Intrinsics.checkNotNullParameter(mKWebView, "mkWebView");
                    final MKPlatformView mKPlatformView = (MKPlatformView) obj2;
                    // The new handler is stored on the platform view before registration is tried,
                    // so the view holds it even when the helper is null and nothing is registered.
                    mKPlatformView.jsHandler = new JsCallHandler(mKPlatformView, mKPlatformView.viewId, mKWebView);
                    CustomWebViewHelper customWebViewHelper = mKWebView.getCustomWebViewHelper();
                    if (customWebViewHelper != null) {
                        JsCallHandler jsCallHandler = mKPlatformView.jsHandler;
                        Intrinsics.checkNotNull(jsCallHandler);
                        // Registration needs a bound helper: an unbound one throws
                        // IllegalStateException, while a null helper or a null web view or
                        // processor simply skips registration.
                        if (customWebViewHelper.bound) {
                            MKWebView mKWebView2 = customWebViewHelper.webView;
                            if (mKWebView2 != null) {
                                BridgeProcessor bridgeProcessor = mKWebView2.getBridgeProcessor();
                                if (bridgeProcessor != null) {
                                    BridgeRegistry bridgeRegistry = bridgeProcessor.registry;
                                    // A null registry sets the already-registered flag, which
                                    // leads only to the warning below, so the else branch never
                                    // dereferences a null registry.
                                    if (bridgeRegistry == null) {
                                        z4 = true;
                                    } else {
                                        ArrayList arrayList = bridgeRegistry.bridges;
                                        // Duplicates are detected with contains, that is, by the
                                        // handler's equals.
                                        if (arrayList != null && arrayList.contains(jsCallHandler)) {
                                            z4 = true;
                                        }
                                    }
                                    if (z4) {
                                        MDLog.w("JsBridgeProcessor", "bridge : %s already registered!", JsCallHandler.class.getSimpleName());
                                    } else {
                                        // The bridge list is created lazily on the first
                                        // registration.
                                        if (bridgeRegistry.bridges == null) {
                                            bridgeRegistry.bridges = new ArrayList();
                                        }
                                        if (!bridgeRegistry.bridges.contains(jsCallHandler)) {
                                            bridgeRegistry.bridges.add(jsCallHandler);
                                        }
                                    }
                                }
                            }
                        } else {
                            throw new IllegalStateException("make sure bindActivity or bindFragment has been called");
                        }
                    }
                    // Returns Unit whether or not a handler was registered.
                    return unit;
                case 3:
                    ReplyCallback replyCallback = (ReplyCallback) obj2;
                    // A throwable carried by the result is sent as error details; any other value
                    // is sent wrapped in a one-element list.
                    Throwable thA = ResultUtils.exceptionOrNull(obj);
                    Reply replyHandler = replyCallback.sink;
                    if (thA != null) {
                        replyHandler.reply(ErrorUtils.toErrorDetails(thA));
                    } else {
                        // A Failure wrapper that reaches this point is sent as null instead of the
                        // wrapper object.
                        if (obj instanceof Failure) {
                            obj = null;
                        }
                        replyHandler.reply(ListUtils.singletonList(obj));
                    }
                    return unit;
                case 4:
                    Boolean bool = (Boolean) obj;
                    // A null Boolean throws NullPointerException here, before any reply is sent.
                    bool.getClass();
                    ReplyCallback replyCallback2 = (ReplyCallback) obj2;
                    // Builds the same error-or-value reply as case 3, except that the value sent
                    // is the Boolean itself.
                    Throwable thA2 = ResultUtils.exceptionOrNull(bool);
                    Reply replyHandler2 = replyCallback2.sink;
                    if (thA2 != null) {
                        replyHandler2.reply(ErrorUtils.toErrorDetails(thA2));
                    } else {
                        replyHandler2.reply(ListUtils.singletonList(bool));
                    }
                    return unit;
                case 5:
                    // The identity check lets a collection that contains itself print a
                    // placeholder instead of recursing without end.
                    if (obj == ((AbstractCollection) obj2)) {
                        return "(this Collection)";
                    }
                    return String.valueOf(obj);
                case 6:
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    Uri uri = Uri.parse(str);
                    // The package query parameter chooses between a plain path and a path under
                    // packages. For example, "img/a.png?package=foo" is resolved as
                    // "packages/foo/img/a.png" on a "/" separator.
                    String queryParameter = uri.getQueryParameter("package");
                    AssetFdLoader assetFdLoader = (AssetFdLoader) obj2;
                    String assetPath;
                    // When package is missing or only whitespace, the URI path is resolved as it
                    // stands.
                    if (queryParameter == null || StringsKt.isBlank(queryParameter)) {
                        ConfigHolder configHolder = assetFdLoader.configHolder;
                        String path = uri.getPath();
                        // A URI with no path is resolved as the empty string.
                        if (path == null) {
                            path = "";
                        }
                        assetPath = ((LoaderConfig) configHolder.value).resolvePath(path);
                    } else {
                        ConfigHolder configHolder2 = assetFdLoader.configHolder;
                        String path2 = uri.getPath();
                        if (path2 == null) {
                            path2 = "";
                        }
                        LoaderConfig loaderConfig = (LoaderConfig) configHolder2.value;
                        loaderConfig.getClass();
                        assetPath = loaderConfig.resolvePath("packages" + File.separator + queryParameter + File.separator + path2);
                    }
                    // openFd throws IOException when the asset cannot be opened, and that
                    // exception leaves invoke unchanged.
                    return assetFdLoader.context.getAssets().openFd(assetPath);
                case 7:
                    FusionActivity this$0 = (FusionActivity) obj2;
                    SystemChromeStyle systemChromeStyle = (SystemChromeStyle) obj;
                    int i6 = FusionActivity.l;
                    Intrinsics.checkNotNullParameter(systemChromeStyle, "systemChromeStyle");
                    // Writes the style into PlatformPlugin's private currentTheme field and then
                    // reapplies the overlays. A reflection failure is only printed, and the
                    // overlay update still runs with whatever theme the field already held.
                    try {
                        Field declaredField = null;
                        PlatformPlugin platformPlugin = this$0.k;
                        // The field is looked up only when the activity holds a plugin; with no
                        // plugin, both the write and the overlay update are skipped.
                        if (platformPlugin != null) {
                            declaredField = PlatformPlugin.class.getDeclaredField("currentTheme");
                        }
                        if (declaredField != null) {
                            declaredField.setAccessible(true);
                        }
                        if (declaredField != null) {
                            declaredField.set(this$0.k, systemChromeStyle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PlatformPlugin platformPlugin2 = this$0.k;
                    if (platformPlugin2 != null) {
                        platformPlugin2.updateSystemUiOverlays();
                    }
                    return unit;
                case 8:
                    // Does the same reflective theme write as case 7, but on the fragment's plugin
                    // instead of the activity's.
                    FusionFragment this$02 = (FusionFragment) obj2;
                    SystemChromeStyle systemChromeStyle2 = (SystemChromeStyle) obj;
                    int i7 = FusionFragment.instanceCount;
                    Intrinsics.checkNotNullParameter(systemChromeStyle2, "systemChromeStyle");
                    try {
                        Field declaredField2 = null;
                        PlatformPlugin platformPlugin3 = this$02.platformPlugin;
                        if (platformPlugin3 != null) {
                            declaredField2 = PlatformPlugin.class.getDeclaredField("currentTheme");
                        }
                        if (declaredField2 != null) {
                            declaredField2.setAccessible(true);
                        }
                        if (declaredField2 != null) {
                            declaredField2.set(this$02.platformPlugin, systemChromeStyle2);
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                    PlatformPlugin platformPlugin4 = this$02.platformPlugin;
                    if (platformPlugin4 != null) {
                        platformPlugin4.updateSystemUiOverlays();
                    }
                    return unit;
                case 9:
                    WeakReference it2 = (WeakReference) obj;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    // Works as a removal predicate: it is true for references to the captured
                    // container and for references the collector has already cleared.
                    return Boolean.valueOf(Intrinsics.areEqual(it2.get(), (FusionContainer) obj2) || it2.get() == null);
                default:
                    // A true grant pauses the player if one exists, and false resumes playback; a
                    // null Boolean throws NullPointerException when unboxed.
                    Boolean grant = (Boolean) obj;
                    VideoController this$03 = (VideoController) obj2;
                    if (grant.booleanValue()) {
                        VideoPlayer videoPlayer = this$03.player;
                        if (videoPlayer != null) {
                            videoPlayer.pause();
                        }
                    } else {
                        this$03.resumePlayback();
                    }
                    return unit;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * method never returns normally; the RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
