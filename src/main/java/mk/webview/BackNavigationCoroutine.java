/*
 * Runs one back-navigation step for a web view as a coroutine body and tells the handler whether
 * any navigation happened. A non-empty backUrl takes priority and is loaded directly; otherwise
 * the view's own history is used. The handler gets false when neither path applies or when
 * anything throws.
 */
package mk.webview;

import android.text.TextUtils;

import app.navigation.ActionHandler;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BackNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MKWebView webView;
   public final ActionHandler callback;

   public BackNavigationCoroutine(MKWebView webView, ActionHandler callback, Continuation continuation) {
      super(2, continuation);
      this.webView = webView;
      this.callback = callback;
   }

   /**
    * Builds a fresh instance bound to the same view and handler, so each launch gets its own
    * continuation.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BackNavigationCoroutine(this.webView, this.callback, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MKWebView view = this.webView;
      ActionHandler handler = this.callback;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
      // so it runs to completion in one call.
      ResultKt.throwOnFailure(result);

      try {
         boolean loadedBackUrl;
         if (TextUtils.isEmpty(view.backUrl)) {
            loadedBackUrl = false;
         } else {
            view.loadPage(view.backUrl, null);
            loadedBackUrl = true;
         }

         // Example: an empty backUrl with a previous page in history takes the goBack branch, and
         // the handler receives true.
         if (loadedBackUrl) {
            handler.invoke(true);
         } else if (view.canGoBack()) {
            view.goBack();
            handler.invoke(true);
         } else {
            handler.invoke(false);
         }
      } catch (Exception exception) {
         handler.invoke(false);
         exception.printStackTrace();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BackNavigationCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
