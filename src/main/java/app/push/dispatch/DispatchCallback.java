package app.push.dispatch;

import app.layout.AuthResponder;

/** Where a China Unicom gateway request sends its answer (kind 8: the request's responder). */
public final class DispatchCallback {
    public final int kind;
    public AuthResponder responder;

    public DispatchCallback(int kind) {
        this.kind = kind;
    }

    public void onResult(String json) {
        responder.respond(json);
    }
}
