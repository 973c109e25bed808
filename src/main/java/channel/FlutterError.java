package channel;

/**
 * An error the push API's channels carry: code, message and details. CommonUtils.toErrorList sends
 * it to Dart as that three-element list; buildChannelError makes the one for an unreachable channel.
 */
public class FlutterError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
