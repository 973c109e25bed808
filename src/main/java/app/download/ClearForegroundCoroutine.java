/*
 * Coroutine body that removes the foreground drawable from one MKWebView, logging any failure
 * instead of letting it escape to the caller.
 */
package app.download;

import kotlin.ResultKt;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

public final class ClearForegroundCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final MKWebView webView;
  
  public ClearForegroundCoroutine(MKWebView paramWebView, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.webView = paramWebView;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
    // Each create call builds a fresh instance bound to the same web view and the new
    // continuation.
    ClearForegroundCoroutine coroutine = new ClearForegroundCoroutine(webView, completion);
    return coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the coroutine was resumed with a failure, so the foreground is cleared only on a
    // normal resume.
    ResultKt.throwOnFailure(result);
    
    try {
      this.webView.setForeground(null);
    } catch (Throwable e) {
      MDLog.printErrStackTrace("MKWebCaptureHelper", e);
    }
    
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Builds a fresh coroutine and runs its body at once with Unit as the result; the body has no
    // suspension point, so it finishes inside this call.
    return ((ClearForegroundCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
