package logging;

/** The auto-tracker's project settings (one instance): project name and scheme. */
public final class PreferenceStore {
    public static PreferenceStore instance;

    public final int kind;
    public final boolean flag;
    public String name;
    public String projectScheme;

    public PreferenceStore(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
