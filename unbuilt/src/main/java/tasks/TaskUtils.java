/*
 * Combines two pending results into one through a ResultSource. One CompletionListener is
 * registered on both inputs, sharing a single AtomicBoolean and adapter holder. The source's task
 * is returned.
 */
package tasks;

import app.mk.bootstrap.AdapterHolder;

import loader.CallbackKey;

import listener.CompletionListener;

import taskapi.PendingResult;
import taskapi.PendingResultImpl;
import taskapi.ResultSource;

import adapter.ResultAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {
    public static final CallbackKey callbackKey = new CallbackKey(0);

    /** 同时执行多个Task。返回速度快的结果，若一个先完成就不等待另一个。 */
    public static PendingResultImpl race(PendingResult first, PendingResult second) {
        AdapterHolder holder = new AdapterHolder(14);
        ResultSource source = new ResultSource((ResultAdapter) holder.delegate);
        AtomicBoolean finished = new AtomicBoolean(false);
        CallbackKey key = callbackKey;
        CompletionListener listener = new CompletionListener(1, source, finished, holder);
        // Both registrations use the shared callbackKey and the same listener instance, so
        // completion of either input works on the same flag and source.
        first.addCompletionListener(key, listener);
        second.addCompletionListener(key, listener);
        return source.task;
    }
}
