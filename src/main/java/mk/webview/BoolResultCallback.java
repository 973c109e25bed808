/*
 * Turns a Kotlin result that carries a Boolean into a resume of the stored continuation. A success
 * resumes with its Boolean value, and a failure resumes with false instead of the exception, so
 * the waiting coroutine gets a plain Boolean either way.
 */
package mk.webview;

import kotlin.Result;
import kotlin.ResultKt;
import lang.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BoolResultCallback implements Function1 {
   public final Continuation continuation;

   @Override
   public final Object invoke(Object result) {
      Object value = ResultUtils.exceptionOrNull(result) == null ? ResultUtils.getOrNull(result) : ResultKt.createFailure(ResultUtils.exceptionOrNull(result));
      boolean failed = value instanceof Result.Failure;
      Continuation target = this.continuation;
      if (!failed) {
         Boolean success = (Boolean) value;
         target.resumeWith(success);
      }

      // Only the failure path reaches this resume, so each call resumes the continuation once.
      if (ResultUtils.exceptionOrNull(result) != null) {
         target.resumeWith(false);
      }

      return Unit.INSTANCE;
   }

   public BoolResultCallback(Continuation continuation) {
      this.continuation = continuation;
   }
}
