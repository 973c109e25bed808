package app.task;

/** Work run off the main thread: doWork's result goes to onResult, its failure to onError. */
public abstract class AsyncLoadTask implements Runnable {
    public abstract Object doWork() throws Exception;

    public void onError(Exception e) {
    }

    public void onResult(Object data) {
    }

    @Override
    public void run() {
        Object result;
        try {
            result = doWork();
        } catch (Exception e) {
            onError(e);
            return;
        }
        onResult(result);
    }
}
