// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core.fdt;

/** FDT server message removeDevice (Gson): the device to drop. */
public class RemoveDeviceData {
    private String deviceID;

    public String getDeviceID() {
        return deviceID;
    }
}
