// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package app.events;

/** Posted once the SDK's global events are set up. */
public final class GlobalInitEvent {
}
