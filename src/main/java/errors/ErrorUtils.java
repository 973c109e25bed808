package errors;

import java.util.List;

import app.net.NetUtils;

/** A failure as a Pigeon reply carries it: [code, message, details]. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static List toErrorDetails(Throwable error) {
        return NetUtils.toErrorDetails(error);
    }
}
