package app.notify;

/** An error reply from the push API's Dart side: the push channels' FlutterError, as the Dart side sent it. */
public class NotifyError extends channel.FlutterError {
    public NotifyError(String code, String message, Object details) {
        super(code, message, details);
    }
}
