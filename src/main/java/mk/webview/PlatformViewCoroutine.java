/*
 * Coroutine body that delivers a script callback, given as a method name and data, to a platform
 * view's bridge handler. MKHostApiImpl.evaluateScript launches it on the view's scope, so delivery
 * happens on that scope's dispatcher rather than on the Dart caller's thread.
 */
package mk.webview;

import app.bridge2.BridgeHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlatformViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MKPlatformView view;
   public final String method;
   public final String data;

   public PlatformViewCoroutine(MKPlatformView view, String method, String data, Continuation continuation) {
      super(2, continuation);
      this.view = view;
      this.method = method;
      this.data = data;
   }

   /**
    * Copies the captured view, method and data into a new instance for each run.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PlatformViewCoroutine(this.view, this.method, this.data, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MKPlatformView platformView = this.view;
      // Reads jsHandler at run time, so a handler that was cleared after launch turns this into a
      // no-op.
      BridgeHandler handler = platformView.jsHandler;
      if (handler != null) {
         handler.evaluateCallback(this.method, this.data);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlatformViewCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
