/*
 * Callback that loads a library by name and returns a boolean result.
 */
package app.dispatch;

public interface LibraryLoader {
    boolean loadLibrary(String name);
}
