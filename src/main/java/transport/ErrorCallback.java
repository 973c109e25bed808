/*
 * Single-method callback that is handed an Exception.
 */
package transport;

public interface ErrorCallback {
    void onError(Exception exc);
}
