package app.auth;

import app.launcher.ElementConfigListener;

import java.util.List;

/** Kind 10: hands the pulled element configs on to the listener that asked for them. */
public final class GotoManager implements ElementConfigListener {
    public final int kind;
    public final ElementConfigListener target;

    public GotoManager(int kind, ElementConfigListener target) {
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
