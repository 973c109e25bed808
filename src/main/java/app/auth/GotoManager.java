package app.auth;

import app.launcher.ResultListener2;

import java.util.List;

/** Kind 10: hands the pulled element configs on to the listener that asked for them. */
public final class GotoManager implements ResultListener2 {
    public final int kind;
    public final ResultListener2 target;

    public GotoManager(int kind, ResultListener2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResults(List results) {
        if (target != null) {
            target.onResults(results);
        }
    }
}
