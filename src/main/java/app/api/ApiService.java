package app.api;

import api.GatewayApi;
import app.request.HttpRequester;

/** A gateway HTTP service that can be switched off. */
public abstract class ApiService extends HttpRequester implements GatewayApi {
    public boolean enabled;
}
