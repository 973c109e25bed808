/*
 * An unchecked exception made from either a message or a cause.
 */
package util.callback;

public final class BridgeException extends RuntimeException {
    public BridgeException(String message) {
        super(message);
    }

    public BridgeException(Throwable cause) {
        super(cause);
    }
}
