// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core.fdt;

/** FDT server message injectScript (Gson): the page to inject the devtools script into. */
public class InjectScriptData {
    private String pageID;

    public String getPageID() {
        return pageID;
    }
}
