package errors;

/** An unexpected state, told by its code (8 = reflection failure, 11 = unknown page type). */
public class ErrorCodeException extends RuntimeException {
    public final int code;

    public ErrorCodeException(int code) {
        super("error code " + code);
        this.code = code;
    }

    public ErrorCodeException(int code, Throwable cause) {
        super("error code " + code, cause);
        this.code = code;
    }
}
