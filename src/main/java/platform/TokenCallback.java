package platform;

/** Gets the device id once the device SDK has it (MDevice.init). */
public interface TokenCallback {
    void onTokenReady(String id);
}
