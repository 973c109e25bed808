// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core;

/**
 * The maker's native key for offline package signatures is not here: the key is the one a setting gives
 * (setKey, or the system property "mk.offline.key"). With none set, a() gives null and the signature
 * check that uses it fails.
 */
public final class NDKWrapper {

    private static volatile String key;

    private NDKWrapper() {
    }

    public static void setKey(String value) {
        key = value;
    }

    public static String a() {
        String value = key;
        return value != null ? value : System.getProperty("mk.offline.key");
    }
}
