// Stand-in for the maker's MK global-event bus (not served): not the vendor's code; only the members this app calls.
package eventbus;

/** Listens to global events: each reaches it as its name and its payload as JSON text ({"result":…}). */
public interface EventHandler extends jsbridge.ResultSender {
}
