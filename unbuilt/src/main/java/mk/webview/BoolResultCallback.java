package mk.webview;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BoolResultCallback implements Function1 {
   public final Continuation continuation;

   /**
    * Resumes with the Boolean on success and with false on failure. The two cases exclude each
    * other, so there is exactly one resume per call.
    */
   @Override
   public final Object invoke(Object result) {
      Object value = ((Result)result).value;
      boolean failed = value instanceof Result.Failure;
      Continuation target = this.continuation;
      if (!failed) {
         Boolean success = (Boolean) value;
         target.resumeWith(success);
      }

      if (Result.exceptionOrNull(value) != null) {
         target.resumeWith(false);
      }

      return Unit.INSTANCE;
   }

   public BoolResultCallback(Continuation continuation) {
      this.continuation = continuation;
   }
}
