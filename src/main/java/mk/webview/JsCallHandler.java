/*
 * Bridge handler that answers calls from page scripts by blocking the calling thread until a
 * coroutine produces a Boolean result. It passes itself, and with it the platform view and timeout
 * fields, to the coroutine function.
 */
package mk.webview;

import app.bridge2.BridgeHandler;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsCallHandler extends BridgeHandler {
   public static final int DEFAULT_CODE = 0;
   public final MKPlatformView handler;
   public final long timeout;

   @Override
   public final boolean handle(String action, String data, JSONObject params) {
      // A null action or null data returns false without starting any coroutine.
      if (action != null) {
         if (data == null) {
            return false;
         } else {
            try {
               // runBlocking parks this thread until the result arrives, so a call on the main
               // thread stalls it for as long as the coroutine takes.
               return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlutterApiResultCoroutineKt.flutterApiResultCoroutine(this, action, data, params, continuation));
            } catch (InterruptedException e) {
               // An interrupt while waiting is rethrown as an unchecked exception.
               throw new RuntimeException(e);
            }
         }
      } else {
         return false;
      }
   }

   public JsCallHandler(MKPlatformView handler, long timeout, MKWebView mkWebView) {
      super(mkWebView);
      Intrinsics.checkNotNullParameter(mkWebView, "mkWebView");
      this.handler = handler;
      this.timeout = timeout;
   }
}
