package app.net;

/** Called before each of the app's HTTP clients is built (NetworkConfig.clientHook). */
public interface ClientHook {
    void prepare();
}
