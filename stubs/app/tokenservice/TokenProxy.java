package app.tokenservice;

import android.os.IBinder;

// Stand-in for a device-id service binder (an outside vendor SDK) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** Calls the remote service through its binder. */
public class TokenProxy implements TokenInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
