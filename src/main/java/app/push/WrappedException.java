/*
 * Checked exception that carries a message together with the throwable that caused it.
 */
package app.push;

public final class WrappedException extends Exception {
    public WrappedException(final String s, final Throwable t) {
        super(s, t);
    }
}
