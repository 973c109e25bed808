/*
 * Answers Flutter channel messages with the behaviour picked by kind, which is fixed when the
 * handler is built. Kind 7 opens a Flutter or native screen for a named route, 8 closes a
 * registered page container by its id, 9 lists every registered container with its history, 10
 * replaces a container's history, and any other kind passes a named event to the listeners
 * registered under that name. Input that is not a map gets a null reply. As a file uploader, it
 * checks that the analytics SDK is initialized and then passes the file to the log upload
 * component.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.analytics.Sdk;
import app.boot.LogUploadComponents;
import channel.CacheManager;
import app.dispatch.FileUploader;
import fusion.FusionContainer;
import app.fusion.PageRegistry;
import app.routing.RouteRegistry;
import app.web2.WebViewUtils;

import io.flutter.plugin.common.BasicMessageChannel;

import com.garvolia.outbase.NormalFlutterActivity;
import com.garvolia.outbase.NormalNativeActivity;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeChannelHandler implements BasicMessageChannel.MessageHandler, FileUploader {
    // Selects which of the bundled behaviours this instance runs.
    public final int kind;

    /**
     * The same class serves several channels, because onMessage switches on this value for every
     * message it receives.
     */
    public NativeChannelHandler(int kind) {
        this.kind = kind;
    }

    @Override // BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply result) {
        String titleExtra;
        // Values other than 7 to 10, including 0, fall through to the default event-dispatch
        // branch.
        switch (this.kind) {
            case 7:
                if (!(obj instanceof Map)) {
                    result.reply(null);
                    return;
                }
                Object nameValue = ((Map) obj).get("name");
                Map argsForLog = null;
                // The route name must be a String; a missing or non-String name ends the branch
                // with a null reply.
                String name = nameValue instanceof String ? (String) nameValue : null;
                if (name == null) {
                    result.reply(null);
                    return;
                }
                Object argsValue = ((Map) obj).get("args");
                // A non-map args value becomes null, and the route is still opened.
                Map args = argsValue instanceof Map ? (Map) argsValue : null;
                Object typeValue = ((Map) obj).get("type");
                Integer type = typeValue instanceof Integer ? (Integer) typeValue : null;
                // Type 1 opens a Flutter screen and type 2 a native one; a missing or other type
                // only replies null. For example, {"name":"/home","type":1} starts the Flutter
                // activity with ROUTE_NAME "/home" and a null ROUTE_ARGS.
                if (type != null && type.intValue() == 1) {
                    Context context = WebViewUtils.mainApplication;
                    // If the application context is unset, this throws before any reply is sent.
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
                        throw null;
                    }
                    Log.d("MainApplication", "pushFlutterRoute: name=" + name + ", args=" + args);
                    Intent intent = new Intent(context.getApplicationContext(), NormalFlutterActivity.class);
                    intent.putExtra("background_mode", "opaque");
                    // The Flutter engine outlives the activity, so closing this screen does not
                    // tear it down.
                    intent.putExtra("destroy_engine_with_activity", false);
                    intent.putExtra("ROUTE_NAME", name);
                    // Args travel in the intent only when the map implementation is Serializable;
                    // otherwise the extra is null.
                    intent.putExtra("ROUTE_ARGS", args instanceof Serializable ? (Serializable) args : null);
                    intent.putExtra("background_color", -1);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    result.reply(null);
                    return;
                } else if (type != null && type.intValue() == 2) {
                    Context context = WebViewUtils.mainApplication;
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
                    // Only "/native_view" opens a native screen; any other name under type 2 is
                    // logged and gets a null reply.
                    if (name.equals("/native_view")) {
                        Intent nativeIntent = new Intent(context.getApplicationContext(), NormalNativeActivity.class).addFlags(268435456);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeIntent, "addFlags(...)");
                        if (args != null) {
                            // The title extra carries args["title"] only when it is a String;
                            // otherwise a null title is put.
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
                // A missing or non-String id replies FALSE, unlike the non-map case, which replies
                // null.
                String uniqueId = uniqueIdValue instanceof String ? (String) uniqueIdValue : null;
                if (uniqueId == null) {
                    result.reply(Boolean.FALSE);
                    return;
                }
                FusionContainer container = PageRegistry.findContainer(uniqueId);
                if (container != null) {
                    // A container that is not an Activity still counts as found and gets TRUE,
                    // although nothing is closed.
                    if (container instanceof Activity) {
                        Activity activity = (Activity) container;
                        activity.finish();
                        // Calling this right after finish with two zero animations suppresses the
                        // exit transition for this close.
                        if (container.skipExitAnimation()) {
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                    result.reply(Boolean.TRUE);
                    return;
                }
                result.reply(Boolean.FALSE);
                return;
            case 9:
                ArrayList containers = PageRegistry.containers;
                // Presizes the result to the number of registered references.
                ArrayList pages = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(containers, 10));
                Iterator iterator = containers.iterator();
                while (iterator.hasNext()) {
                    WeakReference reference = (WeakReference) iterator.next();
                    // A reference whose container has been collected still yields an entry, with
                    // null uniqueId and history.
                    FusionContainer page = (FusionContainer) reference.get();
                    String pageId = page != null ? page.uniqueId() : null;
                    kotlin.Pair idPair = new kotlin.Pair("uniqueId", pageId);
                    FusionContainer historyPage = (FusionContainer) reference.get();
                    // Each entry is a map with exactly two keys, uniqueId and history, in registry
                    // order.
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
                // Both a String id and a List history are required; if either is missing, the
                // reply is FALSE.
                if (targetId == null || history == null) {
                    result.reply(Boolean.FALSE);
                    return;
                }
                FusionContainer target = PageRegistry.findContainer(targetId);
                ArrayList targetHistory = target != null ? target.history() : null;
                // The container's own list is cleared and refilled in place, so holders of that
                // list see the new history. An unknown id changes nothing but still replies TRUE.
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
                Map eventArgs = eventArgsValue instanceof Map ? (Map) eventArgsValue : null;
                LinkedHashMap registry = RouteRegistry.listeners;
                // Every listener registered under this name is called with the args map, which may
                // be null. If no set is registered, the reply is null with no calls.
                Set<kotlin.jvm.functions.Function1> listeners = (Set) RouteRegistry.listeners.get(eventName);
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
            // An uninitialized SDK, or any exception thrown during the upload, makes the method
            // report false instead of propagating.
            Sdk.checkInitialized();
            return LogUploadComponents.uploadLogFile(file);
        } catch (Exception unused) {
            if (Sdk.debug) {
                return false;
            }
            return false;
        }
    }

    /**
     * The cache manager argument is not stored; this constructor always yields the
     * container-listing behaviour of kind 9.
     */
    public NativeChannelHandler(CacheManager cacheManager) {
        this.kind = 9;
    }
}
