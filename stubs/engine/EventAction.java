// Stand-in for the maker's MWC engine: the events sent to a service worker. Not the vendor's code.
package engine;

public enum EventAction {
    MK_CREATE,
    MK_DESTROY
}
