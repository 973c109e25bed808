// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.fep;

/** One front-end package version entry; type tells its kind (1 = regular). */
public class FepVersion {

    private final int type;

    public FepVersion(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
