package app.bridge2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

/** Answer of the geolocation dialog for origin: mode 1 allows (and keeps the choice), 0 denies. */
public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String origin;
    public final GeolocationPermissions.Callback callback;

    public GeolocationClickListener(int mode, String origin, GeolocationPermissions.Callback callback) {
        this.mode = mode;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(origin, mode == 1, true);
    }
}
