// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core.fdt;

/** One websocket message of the FDT debug protocol (Gson): type and data. */
public class SocketProtocol {
    private String type;
    private Object data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
