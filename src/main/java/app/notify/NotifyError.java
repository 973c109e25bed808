package app.notify;

/** An error reply from the push API's Dart side: code, message and details, as the Dart side sent them. */
public class NotifyError extends RuntimeException {
    public final String code;
    public final Object details;

    public NotifyError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
