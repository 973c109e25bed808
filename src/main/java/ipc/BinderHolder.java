/*
 * Holds a settable binder and exposes it through IInterface; asBinder returns the field, which may
 * be null.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
