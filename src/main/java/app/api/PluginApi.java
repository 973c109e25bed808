package app.api;

import android.app.Application;

import app.photon.im.ScopedClientHolder;

/**
 * The messenger plugin's host API (MessengerPlugin hands it to MessengerApi.setUp): the IM client, which the
 * IM set-up API initialises with the application.
 */
public class PluginApi extends ScopedClientHolder {
    public PluginApi(Application application) {
    }
}
