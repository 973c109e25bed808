package app.mk.bootstrap;

/** A process-wide slot for an adapter the app hands in (the bridge's image loader is one). */
public final class AdapterHolder {
    public static AdapterHolder sharedInstance;
    public Object delegate;
    public Object data;
    public Object provider;

    public static AdapterHolder getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AdapterHolder();
        }
        return sharedInstance;
    }
}
