package app.download;

import kotlin.ResultKt;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * Holds a strong reference to the view until this instance is dropped.
 */
public final class ClearForegroundCoroutine extends oc.h_2 implements vc.p_2 {

  public final MKWebView webView;
  
  public ClearForegroundCoroutine(MKWebView paramWebView, mc.c_2 completion) {
    super(2, completion);
    this.webView = paramWebView;
  }

  @Override
  public final mc.c_2 f(Object scope, mc.c_2 completion) {
    ClearForegroundCoroutine coroutine = new ClearForegroundCoroutine(webView, completion);
    return coroutine;
  }

  /**
   * Clears the foreground overlay. Any Throwable is logged and the call still completes with
   * hc.l_2.a.
   */
  @Override
  public final Object i(Object result) {
    ResultKt.throwOnFailure(result);
    
    try {
      this.webView.setForeground(null);
    } catch (Throwable e) {
      MDLog.printErrStackTrace("MKWebCaptureHelper", e);
    }
    
    return hc.l_2.a;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ClearForegroundCoroutine) this.f(scope, (mc.c_2) completion)).i(hc.l_2.a);
  }
}
