/*
 * Service client for the Google Play services client-telemetry interface. Its overrides return the
 * interface descriptor and start action, a feature list, an empty Bundle and a fixed constant. k
 * turns a bound IBinder into a TelemetryServiceProxy. The LoggingOptions are kept and must be
 * non-null when m builds the Bundle.
 */
package telemetry;

import app.layout.ClientSettings;

import app.radar2.Feature;

import binder.FeatureList;

import cache.ClientListener;

import logging.LoggingOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends com.google.android.gms.common.internal.a_2 {

    public final LoggingOptions options;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, LoggingOptions options, ClientListener listener, ClientListener listener2) {
        super(context, looper, 270, clientSettings, listener, listener2);
        this.options = options;
    }

    @Override
    public final int g() {
        return 203400000;
    }

    @Override
    public final IInterface k(IBinder iBinder) {
        // A null binder gives null; an in-process interface of proxy type is reused, otherwise a
        // new proxy wraps the remote binder.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) localInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] l() {
        return FeatureList.FEATURES;
    }

    @Override
    public final Bundle m() {
        // Throws if options is null; the Bundle returned is always empty.
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final String o() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String p() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean q() {
        return true;
    }
}
