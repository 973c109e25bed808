/*
 * Coroutine body that shows a stored capture over a web view by setting it as the view's
 * foreground drawable. It reads the drawable from a shared ObjectRef and the view from the
 * holder's reference, then marks the holder's capture state as loaded. Nothing happens once the
 * holder's release flag is set.
 */
package app.download;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.io.File;

public final class ShowCaptureCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
  
  public final kotlin.jvm.internal.Ref.ObjectRef foregroundHolder;
  public final WebViewHolder webViewHolder;
  public final File captureFile;
  
  public ShowCaptureCoroutine(kotlin.jvm.internal.Ref.ObjectRef foregroundHolder, kotlin.coroutines.Continuation completion, WebViewHolder webViewHolder, File captureFile) {
    super(2, completion);
    this.foregroundHolder = foregroundHolder;
    this.webViewHolder = webViewHolder;
    this.captureFile = captureFile;
    
  }
  
  @Override
  public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
    ShowCaptureCoroutine coroutine = new ShowCaptureCoroutine(foregroundHolder, completion, webViewHolder, this.captureFile);
    return coroutine;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    
    // Skips all work after release, so a disposed holder is neither drawn on nor marked loaded.
    if (!this.webViewHolder.releaseState.released.get()) {
      kotlin.jvm.internal.Ref.ObjectRef holder = this.foregroundHolder;
      WebViewHolder helper = this.webViewHolder;
      // element may be null, and then setForeground clears any foreground instead of showing one.
      Drawable foreground = (Drawable) holder.element;
      MKWebView webView = (MKWebView) helper.webViewRef.get();
      // The view may already be gone; the capture is still marked loaded in that case.
      if (webView != null) {
        webView.setForeground(foreground);
      }
      this.webViewHolder.captureState.setLoadedCapture(true);
    }
    
    return kotlin.Unit.INSTANCE;
  }
  
  @Override
  public final Object invoke(Object scope, Object completion) {
    // Runs the body at once on a fresh instance with Unit as the result; there is no suspension
    // point.
    return ((ShowCaptureCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
