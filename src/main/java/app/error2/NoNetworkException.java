package app.error2;

/** No network to send a request on. */
public class NoNetworkException extends RuntimeException {
    public NoNetworkException(String message) {
        super(message);
    }
}
