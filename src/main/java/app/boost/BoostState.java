package app.boost;

/** A page's boost (P2P preload) state: whether boost runs for it and the state the page last reported. */
public final class BoostState {
    public boolean enabled;
    public int state = -1;
}
