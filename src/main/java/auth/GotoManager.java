package auth;

/** Reply callback of an MWC engine dispatch (kind 15: worker create for a service id). */
public final class GotoManager {
    public final int kind;
    public final Object target;

    public GotoManager(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
