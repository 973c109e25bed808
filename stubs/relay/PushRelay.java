// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
// The package name is the one the vendor push services (HonorMsgService) import.
package relay;

import com.galravan.photon.push.PhotonPushManager;

/**
 * Where the vendor push services hand what their vendor gave them: a token and pass-through messages. The listener
 * is the push manager's, so a vendor event that comes before {@code PhotonPushManager.init} is kept (token) or
 * dropped (message) there.
 */
public final class PushRelay {
    public interface Listener {
        /** {@code pushType}: the vendor, {@code PhotonPushManager.TYPE_*}; {@code code}: the vendor's result code. */
        void onPushRegisterResult(int pushType, int code, String token);

        void onReceivePassThroughMessage(int pushType, String data);
    }

    public static volatile Listener listener = PhotonPushManager.getInstance().vendorListener();

    private PushRelay() {
    }
}
