/*
 * A checked exception that pairs a message with the throwable that caused it.
 */
package app.error;

public final class WrappedException extends Exception {

    public WrappedException(String str, Throwable t) {
        super(str,t);
    }
}
