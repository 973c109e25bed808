// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im;

/** The body of a custom (app-defined) message: two arguments and the app's bytes. */
public final class PhotonIMCustomBody {
    public long arg1;
    public long arg2;
    public byte[] data;
}
