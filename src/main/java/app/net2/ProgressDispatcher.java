/*
 * Adapts a two-argument progress callback into tasks posted on the handler of a ResponseWriter's
 * plugin, passing the bytes done so far and the total as longs.
 */
package app.net2;

import android.os.Handler;

import app.bridge.ResponseWriter;
import app.bridge.UploadProgressTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressDispatcher implements Function2 {
    public final int mode;
    public final ResponseWriter target;

    public ProgressDispatcher(ResponseWriter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Long; any other type throws ClassCastException.
        long longValue = ((Long) obj).longValue();
        long longValue2 = ((Long) obj2).longValue();
        // Both branches run the same steps, so every mode value gives the same behavior.
        switch (mode) {
            case 0: {
                ResponseWriter writer = this.target;
                // Once the writer is marked completed, further progress updates are dropped rather
                // than posted.
                if (!writer.completed.get()) {
                    ((Handler) writer.plugin.handler).post(new UploadProgressTask(writer, longValue, longValue2));
                }
                return Unit.INSTANCE;
            }
            default: {
                ResponseWriter writer = this.target;
                if (!writer.completed.get()) {
                    ((Handler) writer.plugin.handler).post(new UploadProgressTask(writer, longValue, longValue2));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
