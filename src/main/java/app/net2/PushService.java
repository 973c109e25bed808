package app.net2;

/**
 * One class for several small roles, picked by kind. Kind 10 is the host of the iOS push API
 * (PushApiSetup), which is answered on Android without calling into it.
 */
public final class PushService {
    public final int kind;

    public PushService(int kind) {
        this.kind = kind;
    }
}
