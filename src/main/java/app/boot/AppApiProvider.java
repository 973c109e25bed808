/*
 * Gives every implementing class the shared AppApiHolder instance as the constant appApi.
 */
package app.boot;

public interface AppApiProvider {
    AppApiHolder appApi = AppApiHolder.instance;
}
