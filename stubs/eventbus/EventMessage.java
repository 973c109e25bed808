// Stand-in for the maker's MK global-event bus (not served): not the vendor's code; only the members this app calls.
package eventbus;

import java.util.Map;

/** One global event: its name, sender, target names and payload. */
public final class EventMessage {
    public final String name;
    public String source;
    public String[] targets;
    public Map payload;

    public EventMessage(String name) {
        this.name = name;
    }
}
