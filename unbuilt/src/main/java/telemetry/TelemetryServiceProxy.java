/*
 * Binder proxy for the client-telemetry service interface; all behavior comes from the base class.
 */
package telemetry;

import binder.BinderProxyBase;

import android.os.IBinder;

public final class TelemetryServiceProxy extends BinderProxyBase {

    public TelemetryServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
