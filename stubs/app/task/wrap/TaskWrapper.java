package app.task.wrap;

// Stand-in for an executor wrapper internals that R8 merged into app.executor.TaskRunnable (kind 9, which nothing constructs): not the vendor's code; only the members that file names.
public interface TaskWrapper {
    app.task.future.TaskFuture wrap(Runnable task);
}
