// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core.fdt;

/** FDT server message fdtEventMessage (Gson): an event name and its params. */
public class FDTEventData {
    private String event;
    private java.util.Map params;

    public String getEvent() {
        return event;
    }

    public java.util.Map getParams() {
        return params;
    }
}
