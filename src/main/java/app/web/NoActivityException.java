/*
 * Unchecked error thrown when launching a URL finds no activity; its errorCode is always
 * NO_ACTIVITY.
 */
package app.web;

/**
 * 无活动异常
 */
public final class NoActivityException extends RuntimeException {

    public final String errorCode = "NO_ACTIVITY";

    public NoActivityException() {
        super("Launching a URL requires a foreground activity.");
    }
}
