package state;

/** Whether the splash screen must stay on screen. */
public interface ActiveCheck {
    boolean isActive();
}
