package app.parsing;

import java.io.IOException;

/** A document that could not be parsed. */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException wrap(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
