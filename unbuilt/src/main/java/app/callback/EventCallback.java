/*
 * Single-method listener that receives the AppContextHolder an event concerns.
 */
package app.callback;

public interface EventCallback {
    void onEvent(AppContextHolder source);
}
