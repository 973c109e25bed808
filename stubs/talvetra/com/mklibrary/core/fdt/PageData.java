// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core.fdt;

/** A page the FDT debugger may attach to: uuid, device id and title. */
public class PageData {
    private String uuid;
    private String deviceID;
    private String title;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
