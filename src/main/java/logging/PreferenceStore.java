package logging;

/** The auto-tracker's project settings (one instance): the project's name, sent as its scheme with the element-config pull. */
public final class PreferenceStore {
    public static PreferenceStore instance;

    public final int kind;
    public final boolean flag;
    public String name;

    public PreferenceStore(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
