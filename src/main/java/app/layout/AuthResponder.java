package app.layout;

import app.executor.MessageOptions;
import unisdk.SdkManager;

/** Answers one China Unicom request once: the first of the gateway's answer and the timeout wins. */
public final class AuthResponder {
    public final SdkManager sdkManager;
    public final int type;
    public final int timeout;
    public final MessageOptions options;
    private boolean answered;

    public AuthResponder(SdkManager sdkManager, int type, int timeout, MessageOptions options) {
        this.sdkManager = sdkManager;
        this.type = type;
        this.timeout = timeout;
        this.options = options;
    }

    public void respond(String json) {
        synchronized (this) {
            if (answered) {
                return;
            }
            answered = true;
        }
        options.deliver(json);
    }
}
