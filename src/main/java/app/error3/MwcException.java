/*
 * Checked exception that pairs an integer code with its message; only the two-argument constructor
 * sets the code, so wrapping a cause leaves it at 0.
 */
package app.error3;

public final class MwcException extends Exception {
    public int code;

    @Override // java.lang.Throwable
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MWCException{code=");
        sb.append(this.code);
        sb.append(",message=\"");
        sb.append(getMessage());
        sb.append("\"}");
        return sb.toString();
    }

    public MwcException(Throwable cause) {
        super(cause);
    }

    public MwcException(int code, String message) {
        super(message);
        this.code = code;
    }
}
