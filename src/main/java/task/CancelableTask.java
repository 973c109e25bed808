package task;

/** A task worker that can be stopped. */
public interface CancelableTask {
    void cancel();
}
