/*
 * Coroutine body that deletes saved web capture files. With a blank path it deletes the whole
 * snapshot directory given by MwcFactory. Otherwise it maps captureType to a suffix and deletes
 * the one capture file that ChatTypeRegistry resolves for that path and suffix. Errors are logged
 * and never rethrown. The body returns Unit without suspending.
 */
package app.download;

import app.mk.bootstrap.ChatTypeRegistry;
import app.mwc.MwcFactory;
import app.text.FileUtils;
import app.text.StringUtils;

import kotlin.ResultKt;

import com.galravan.mdlog.MDLog;

import java.io.File;

public final class CaptureFileCleaner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
  
  public final String path;
  public final int captureType;
  
  public CaptureFileCleaner(String path, int captureType, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.path = path;
    this.captureType = captureType;
  }
  
  @Override
  public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
    CaptureFileCleaner cleaner = new CaptureFileCleaner(this.path, this.captureType, completion);
    return cleaner;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    String path = this.path;
    // Fails fast if the coroutine was resumed with a failure; this throw happens outside the try,
    // so it does reach the caller.
    ResultKt.throwOnFailure(result);
    
    try {
      // A blank path means clearing all captures rather than one.
      if (StringUtils.isBlank(path)) {
        boolean debug = DebugFlags.d;
        File snapshotDir = MwcFactory.getSnapshotDir();

        // A null directory is skipped.
        if (snapshotDir != null) {
          FileUtils.deleteDir(snapshotDir);
        }
      } else {
        boolean debug = DebugFlags.d;
        String typeSuffix;
        // Type 0 maps to suffix "1", type 1 to "2", and any other value to an empty suffix; e.g.
        // type 1 with path p looks up getCaptureFile(p, "2").
        switch (this.captureType) {
          case 0:
            typeSuffix = "1";
            break;
          case 1:
            typeSuffix = "2";
            break;
          default:
            typeSuffix = "";
        }
        
        File captureFile = ChatTypeRegistry.getCaptureFile(path, typeSuffix);
        // A null or missing file is skipped, so running the cleaner twice is harmless.
        if (captureFile != null && captureFile.exists()) {
          captureFile.delete();
        }
      }
    } catch (Throwable e) {
      MDLog.printErrStackTrace("MKWebCaptureHelper", e);
    }
    
    return kotlin.Unit.INSTANCE;
  }
  
  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((CaptureFileCleaner) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
