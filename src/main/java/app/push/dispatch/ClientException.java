package app.push.dispatch;

/** A client-side failure of a request, with a message for the user and an optional cause. */
public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
