/*
 * Singleton host-side entry point that Dart calls to act on a platform web view by its id. Each
 * method looks the view up in viewRegistry, where MKPlatformView instances put themselves on
 * creation, and logs an error when the id is unknown. evaluateScript hands a script callback to
 * the view's coroutine scope. The two visibility methods pause or resume the web view and switch
 * white-screen detection off or back on through the wrapper.
 */
package mk.webview;

import bridge.ActivityBridgeBase;

import app.webview2.UrlChangeHandler;

import com.galravan.mdlog.MDLog;
import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.util.LinkedHashMap;

import app.webui.WhiteScreenUtil;

public final class MKHostApiImpl implements HostApiRegistry, HostApiHolder {
   public static final MKHostApiImpl instance = new MKHostApiImpl();
   /**
    * Read here as a map from view id to platform view; a lookup with an id nobody registered
    * returns null and takes the logging branch.
    */
   public Object viewRegistry;

   public void evaluateScript(long viewId, String method, String data) {
      MKPlatformView view = (MKPlatformView)((LinkedHashMap)this.viewRegistry).get(viewId);
      if (view != null) {
         // An empty method name is ignored, and so is a view that has no JS handler yet.
         if (method.length() == 0) {
            return;
         }

         JsCallHandler handler = view.jsHandler;
         if (handler == null) {
            return;
         }

         if (method.length() == 0) {
            return;
         }

         MKPlatformView target = handler.handler;
         // Launches on the platform view's own scope, so the callback runs on that scope's
         // dispatcher and is cancelled with it in dispose; this method returns before the callback
         // runs.
         BuildersKt.launch(target.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlatformViewCoroutine(target, method, data, null));
      } else {
         StringBuilder message = new StringBuilder("flutterBridgeCallback: MKView not found for viewId ");
         message.append(viewId);
         MDLog.e("SDKMKHostApiImpl", message.toString());
      }

   }

   public void onPageHidden(long viewId) {
      MKPlatformView view = (MKPlatformView)((LinkedHashMap)this.viewRegistry).get(viewId);
      if (view != null) {
         MKWebViewWrapper wrapper = view.wrapper;
         StringBuilder message = new StringBuilder();
         message.append(wrapper.hashCode());
         message.append(" onPageHidden");
         MDLog.d("MKPlatformView", message.toString());
         if (wrapper.hostActivity != null) {
            wrapper.getContext();
         }

         ActivityBridgeBase bridge = wrapper.activityBridge;
         // The web view is paused only while the bridge's activity reference is still alive.
         if (bridge != null && bridge.activityRef.get() != null) {
            MKWebView webView = bridge.webView;
            if (webView != null) {
               // The pending pause flag is passed once and then cleared, so only this pause sees
               // it set.
               webView.onPause(bridge.pendingPause);
               bridge.pendingPause = false;
            }
         }

         WhiteScreenUtil whiteScreen = wrapper.whiteScreenUtil;
         if (whiteScreen != null) {
            // Marks white-screen detection inactive while the page is hidden; onPageVisible calls
            // onPageResume on the same detector.
            whiteScreen.active = false;
            MDLog.i("MKWhiteScreenUtil", "onPagePause");
         }
      } else {
         StringBuilder message = new StringBuilder("onPageHidden: MKView not found for viewId ");
         message.append(viewId);
         MDLog.e("SDKMKHostApiImpl", message.toString());
      }

   }

   public void onPageVisible(long viewId) {
      MKPlatformView view = (MKPlatformView)((LinkedHashMap)this.viewRegistry).get(viewId);
      if (view != null) {
         MKWebViewWrapper wrapper = view.wrapper;
         StringBuilder message = new StringBuilder();
         message.append(wrapper.hashCode());
         message.append(" onPageVisible");
         MDLog.d("MKPlatformView", message.toString());
         if (wrapper.hostActivity != null) {
            wrapper.getContext();
         }

         WhiteScreenUtil whiteScreen = wrapper.whiteScreenUtil;
         if (whiteScreen != null) {
            // Detection resumes before the web view does, using the wrapper's detect view and
            // params and a URL-change handler bound to the wrapper.
            whiteScreen.onPageResume(wrapper.detectView, wrapper, wrapper.detectParams, new UrlChangeHandler(wrapper));
         }

         ActivityBridgeBase bridge = wrapper.activityBridge;
         // Same guard as in onPageHidden: nothing is resumed once the activity reference has been
         // cleared.
         if (bridge != null && bridge.activityRef.get() != null) {
            MKWebView webView = bridge.webView;
            if (webView != null) {
               webView.onResume();
            }
         }
      } else {
         StringBuilder message = new StringBuilder("onPageVisible: MKView not found for viewId ");
         message.append(viewId);
         MDLog.e("SDKMKHostApiImpl", message.toString());
      }

   }
}
