/*
 * Abstract checked exception base whose three constructors forward a message, a message with a
 * cause, or a cause alone to Exception.
 */
package app.error2;

public abstract class AppException extends java.lang.Exception {
    public AppException(java.lang.String message) {
        super(message);
    }

    public AppException(java.lang.String message, java.lang.Throwable cause) {
        super(message, cause);
    }

    public AppException(java.lang.Throwable inner) {
        super(inner);
    }

}
