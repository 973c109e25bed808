// Stand-in for the maker's MK global-event bus (not served): not the vendor's code; only the members this app calls.
package eventbus;

/** Receives the global events it is registered for. */
public interface EventHandler {
    void onEvent(EventMessage message);
}
