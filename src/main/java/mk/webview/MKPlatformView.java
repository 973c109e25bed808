/*
 * Implements a Flutter platform view that hosts a web view wrapper and reports its page events to
 * Dart. The constructor reads the url and user agent from the creation params, registers the view
 * in the host API's registry under its id, and sets up the wrapper with this object as the load
 * listener. Each page callback logs, updates pageTitle where it has a title, and sends the view id
 * with event data over a message channel built from the host's Flutter API, skipping the send when
 * that API is absent. dispose releases the wrapper and cancels the coroutine scope that script
 * callbacks run in.
 */
package mk.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.galravan.mdlog.MDLog;
import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import kotlinx.coroutines.CoroutineScopeKt;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

import app.channel2.MapperFunction;

import app.navigation.ActionHandler;

import network.PageDispatcher;

import app.bridge.ChannelHandler;

import strings.StringUtils;

import android.text.TextUtils;

import app.webclient.WebLoadListener;

public final class MKPlatformView extends WebLoadListener implements PlatformView {
   /**
    * Assigned from outside this class; while it is null, evaluateScript and PlatformViewCoroutine
    * skip their work.
    */
   public JsCallHandler jsHandler;
   public final long viewId;
   public String initialUrl;
   /**
    * Comes from the creation params and is applied to the web view only when non-empty.
    */
   public String userAgent;
   /**
    * Last known title: the title the page reported, or the url when the page gave none.
    */
   public String pageTitle;
   /**
    * Scope on the page dispatcher for script callbacks; its job is cancelled in dispose.
    */
   public final ContextScope scope;
   public final MKWebViewWrapper wrapper;

   @Override
   public final void dispose() {
      MKWebViewWrapper wrapper = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(wrapper.hashCode());
      message.append(" dispose");
      MDLog.d("MKPlatformView", message.toString());
      wrapper.release();

      try {
         // Cancels through the context's Job; a scope without a job raises IllegalStateException,
         // which the catch below turns into a printed stack trace.
         Job job = (Job)this.scope.getCoroutineContext().get(Job.Key);
         if (job != null) {
            job.cancel(null);
            return;
         } else {
            StringBuilder error = new StringBuilder("Scope cannot be cancelled because it does not have a job: ");
            error.append(this.scope);
            throw new IllegalStateException(error.toString().toString());
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }
   }

   @Override
   public final void onFlutterViewAttached(View flutterView) {
      Intrinsics.checkNotNullParameter(flutterView, "flutterView");
      MKWebViewWrapper wrapper = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(wrapper.hashCode());
      message.append(" onFlutterViewAttached: ");
      message.append(flutterView);
      MDLog.d("MKPlatformView", message.toString());
      if (wrapper.hostActivity != null) {
         wrapper.getContext();
      }
   }

   @Override
   public final void onFlutterViewDetached() {
      MKWebViewWrapper wrapper = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(wrapper.hashCode());
      message.append(" onFlutterViewDetached");
      MDLog.d("MKPlatformView", message.toString());
      if (wrapper.hostActivity != null) {
         wrapper.getContext();
      }
   }

   @Override
   public final void onPageFinished(WebView webView, String url) {
      MKWebViewWrapper wrapper = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(wrapper.hashCode());
      message.append(" onPageFinished: ");
      message.append(url);
      MDLog.d("MKPlatformView", message.toString());
      // A null url skips both the title update and the event.
      if (url != null) {
         String title = webView.getTitle();
         // Falls back to the url when the page has no title, so pageTitle is not set to null here.
         if (title == null) {
            title = url;
         }

         this.pageTitle = title;
         MKHostApiImpl hostApi = MKHostApiImpl.instance;
         Long id = this.viewId;
         // No event is sent when the host has no Flutter API object.
         MKFlutterApi flutterApi = (MKFlutterApi)hostApi.viewRegistry;
         if (flutterApi != null) {
            MapperFunction mapper = new MapperFunction(13);
            String prefix = flutterApi.channelPrefix;
            // The channel name is the event name plus a dot and the prefix when the prefix is
            // non-empty; for example, prefix "v2" gives onMKViewReady.v2, while an empty prefix
            // leaves the base name.
            String channelName = StringUtils.append("dev.flutter.pigeon.sdk_momokit.SDKMKFlutterApi.onMKViewReady", prefix.length() > 0 ? '.' + prefix : "");
            MessageCodec codec = (MessageCodec)MKFlutterApi.codec.getValue();
            // The message is the list [viewId, url], and a ChannelHandler built with the channel
            // name and mapper takes Dart's reply.
            BinaryMessenger messenger = flutterApi.binaryMessenger;
            (new BasicMessageChannel(messenger, channelName, codec)).send(CollectionsKt.listOf(id, url), new ChannelHandler(3, channelName, mapper));
         }
      }
   }

   @Override
   public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
      MKWebViewWrapper wrapper = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(wrapper.hashCode());
      message.append(" onPageStarted: ");
      message.append(url);
      MDLog.d("MKPlatformView", message.toString());
      if (url != null) {
         String title;
         // Unlike in onPageFinished, webView may be null here, and the title then falls back to
         // the url.
         if (webView != null) {
            title = webView.getTitle();
         } else {
            title = null;
         }

         if (title == null) {
            title = url;
         }

         this.pageTitle = title;
         MKHostApiImpl hostApi = MKHostApiImpl.instance;
         Long id = this.viewId;
         MKFlutterApi flutterApi = (MKFlutterApi)hostApi.viewRegistry;
         if (flutterApi != null) {
            MapperFunction mapper = new MapperFunction(13);
            String prefix = flutterApi.channelPrefix;
            // Same naming rule as onPageFinished, on the onMKViewLoad channel.
            String channelName = StringUtils.append("dev.flutter.pigeon.sdk_momokit.SDKMKFlutterApi.onMKViewLoad", prefix.length() > 0 ? '.' + prefix : "");
            MessageCodec codec = (MessageCodec)MKFlutterApi.codec.getValue();
            BinaryMessenger messenger = flutterApi.binaryMessenger;
            (new BasicMessageChannel(messenger, channelName, codec)).send(CollectionsKt.listOf(id, url), new ChannelHandler(4, channelName, mapper));
         }
      }
   }

   @Override
   public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
      MKWebViewWrapper wrapper = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(wrapper.hashCode());
      message.append(" Page error: ");
      message.append(errorCode);
      message.append(", ");
      message.append(description);
      message.append(", ");
      message.append(failingUrl);
      // Logged at error level, with the same fields that are then sent to Dart.
      MDLog.e("MKPlatformView", message.toString());
      MKHostApiImpl hostApi = MKHostApiImpl.instance;
      Long id = this.viewId;
      int code = errorCode;
      // Builds the text sent to Dart; for example, code 7, description "x" and failingUrl "u" give
      // "Page error: 7, x, u".
      StringBuilder errorBuilder = new StringBuilder("Page error: ");
      errorBuilder.append(code);
      errorBuilder.append(", ");
      errorBuilder.append(description);
      errorBuilder.append(", ");
      errorBuilder.append(failingUrl);
      String error = errorBuilder.toString();
      Intrinsics.checkNotNullParameter(error, "error");
      MKFlutterApi flutterApi = (MKFlutterApi)hostApi.viewRegistry;
      if (flutterApi != null) {
         MapperFunction mapper = new MapperFunction(13);
         String prefix = flutterApi.channelPrefix;
         StringBuilder channelBuilder = new StringBuilder("dev.flutter.pigeon.sdk_momokit.SDKMKFlutterApi.onMKViewError");
         String channelName;
         if (prefix.length() > 0) {
            channelName = '.' + prefix;
         } else {
            channelName = "";
         }

         channelBuilder.append(channelName);
         channelName = channelBuilder.toString();
         // The message is [viewId, error text, failingUrl, false], with the trailing false sent as
         // a constant on every error.
         MessageCodec codec = (MessageCodec)MKFlutterApi.codec.getValue();
         BinaryMessenger messenger = flutterApi.binaryMessenger;
         (new BasicMessageChannel(messenger, channelName, codec)).send(CollectionsKt.listOf(id, error, failingUrl, false), new ChannelHandler(2, channelName, mapper));
      }
   }

   @Override
   public final void onReceivedTitle(WebView view, String title) {
      MKWebViewWrapper wrapper = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(wrapper.hashCode());
      message.append(" onReceivedTitle: ");
      message.append(title);
      MDLog.d("MKPlatformView", message.toString());
      // A null title is logged but neither stored nor sent.
      if (title != null) {
         this.pageTitle = title;
         MKHostApiImpl hostApi = MKHostApiImpl.instance;
         Long id = this.viewId;
         MKFlutterApi flutterApi = (MKFlutterApi)hostApi.viewRegistry;
         if (flutterApi != null) {
            MapperFunction mapper = new MapperFunction(13);
            String prefix = flutterApi.channelPrefix;
            StringBuilder channelBuilder = new StringBuilder("dev.flutter.pigeon.sdk_momokit.SDKMKFlutterApi.onMKViewTitleUpdated");
            String channelName;
            if (prefix.length() > 0) {
               channelName = '.' + prefix;
            } else {
               channelName = "";
            }

            channelBuilder.append(channelName);
            channelName = channelBuilder.toString();
            MessageCodec codec = (MessageCodec)MKFlutterApi.codec.getValue();
            // Sends [viewId, title] on the onMKViewTitleUpdated channel, with the same suffix rule
            // as the other events.
            BinaryMessenger messenger = flutterApi.binaryMessenger;
            (new BasicMessageChannel(messenger, channelName, codec)).send(CollectionsKt.listOf(id, title), new ChannelHandler(5, channelName, mapper));
         }
      }
   }

   @Override
   public final void onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
   }

   @Override
   public final View getView() {
      // The wrapper itself is the view that Flutter embeds.
      return this.wrapper;
   }

   /**
    * Expects args as a list from the Dart side; any other value, or an empty list, leaves the url
    * and user agent empty.
    */
   public MKPlatformView(Context context, Object args, long viewId, MKHostApiImpl mkHostApi) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(mkHostApi, "mkHostApi");
      this.viewId = viewId;
      this.initialUrl = "";
      this.userAgent = "";
      this.pageTitle = "";
      // Each view gets its own scope, so cancelling it in dispose leaves other views' callbacks
      // running.
      this.scope = (ContextScope) CoroutineScopeKt.CoroutineScope(PageDispatcher.getDispatcher());
      // Creation params: index 0 holds the url, index 2 the user agent
      if (args instanceof List && true ^ ((Collection)args).isEmpty()) {
         // getOrNull returns null past the end of the list, so a one-element list sets only the
         // url; a non-String item at either index is ignored, and index 1 is never read.
         Object item = CollectionsKt.getOrNull((List)args, 0);
         String value;
         if (item instanceof String) {
            value = (String)item;
         } else {
            value = null;
         }

         if (value != null) {
            this.initialUrl = value;
         }

         item = CollectionsKt.getOrNull((List)args, 2);
         if (item instanceof String) {
            value = (String)item;
         } else {
            value = null;
         }

         if (value != null) {
            this.userAgent = value;
         }
      }

      this.wrapper = new MKWebViewWrapper(context, null, 6);
      MKWebViewWrapper created = this.wrapper;
      StringBuilder message = new StringBuilder();
      message.append(created.hashCode());
      message.append(" init");
      MDLog.d("MKPlatformView", message.toString());
      ((LinkedHashMap)mkHostApi.viewRegistry).put(viewId, this);
      // By now the view is in the host registry under viewId, and a later view with the same id
      // replaces that entry. Setup receives this object as the load listener, so the page
      // callbacks above fire for this wrapper.
      MKWebViewWrapper.setup(this.wrapper, null, this.initialUrl, false, this, new ActionHandler(2, this), 219);
      // The custom user agent is applied after setup and only when non-empty; otherwise the web
      // view keeps the agent it already had.
      if (!TextUtils.isEmpty(this.userAgent)) {
         MKWebView mkWebView = this.wrapper.getMkWebView();
         if (mkWebView != null) {
            mkWebView.setWebUserAgent(this.userAgent);
         }
      }

      View webView = this.wrapper.getMkWebView();
      if (webView != null) {
         // 2 is View.OVER_SCROLL_NEVER, which turns off overscroll effects for the page.
         webView.setOverScrollMode(2);
      }

      // Each setting reads the web view again and is skipped when the wrapper has none.
      webView = this.wrapper.getMkWebView();
      if (webView != null) {
         webView.setVerticalScrollBarEnabled(false);
      }

      webView = this.wrapper.getMkWebView();
      if (webView != null) {
         webView.setHorizontalScrollBarEnabled(false);
      }
   }
}
