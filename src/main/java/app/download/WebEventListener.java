/*
 * Contract for a loadable web item exposing its URL and title, with lifecycle hooks that default
 * to no-ops.
 */
package app.download;

public interface WebEventListener {
    
    String getUrl();
    
    String getTitle();
    
    void reset();
    
    void load();
    
    default void onStart() {
    }
    
    default void onStop() {
    }
    
    default void onResume() {
    }
}
