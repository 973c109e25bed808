/*
 * Immutable pair of a success flag and a message, both fixed by the constructor.
 */
package app.push;

public final class Result {
    
    public final String message;
    public final boolean success;
    
    public Result(final boolean success, final String message) {
        this.success = success;
        this.message = message;
    }
}
