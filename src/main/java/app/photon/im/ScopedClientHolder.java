package app.photon.im;

import com.galravan.photon.im.PhotonIMClient;

/** Host side of the messenger API: the IM client that PelleLixApiHandler's calls go to. */
public class ScopedClientHolder {
    public final PhotonIMClient client = PhotonIMClient.getInstance();
}
