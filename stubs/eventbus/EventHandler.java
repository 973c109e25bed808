// Stand-in for the maker's MK global-event bus (not served): not the vendor's code; only the members this app calls.
package eventbus;

/** A page's handler of the global events it subscribed to: gets each one's name and JSON. */
public interface EventHandler extends jsbridge.ResultSender {
}
