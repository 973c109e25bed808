package app.jobs;

import app.auth.GotoManager;
import app.launcher.BridgeHelper;
import app.launcher.ElementConfigListener;

/** A tracker-bridge job run on app.core.TaskExecutor. Kind 23: pull the element configs for the listener. */
public final class TaggedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object listener;

    public TaggedTask(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((BridgeHelper) target).fetchElements(new GotoManager(10, (ElementConfigListener) listener));
        }
    }
}
