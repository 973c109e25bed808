package app.tokenservice;

import android.os.IInterface;

// Stand-in for a device-id service binder (an outside vendor SDK) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public interface TokenInterface extends IInterface {
}
