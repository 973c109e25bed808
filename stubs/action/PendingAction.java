package action;

// Stand-in for library internals that R8 merged into app.executor.DispatchTask (its default branch, which nothing constructs): not the vendor's code; only the members that file names.
public interface PendingAction {
    void run();
}
