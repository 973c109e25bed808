package mk.webview;

import bridge.BaseBridgeHandler;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsCallHandler extends BaseBridgeHandler {
   public static final int DEFAULT_CODE = 0;
   public final MKPlatformView handler;
   public final long timeout;

   @Override
   public final boolean handle(String action, String data, JSONObject params) {
      if (action != null) {
         if (data == null) {
            return false;
         } else {
            try {
               return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FlutterApiResultCoroutine(this, action, data, params, null));
            } catch (InterruptedException e) {
               throw new RuntimeException(e);
            }
         }
      } else {
         return false;
      }
   }

   public JsCallHandler(MKPlatformView handler, long timeout, MKWebView mkWebView) {
      // The mkWebView argument is checked before the superclass constructor receives it.
      Intrinsics.checkNotNullParameter(mkWebView, "mkWebView");
      super(mkWebView);
      this.handler = handler;
      this.timeout = timeout;
   }
}
