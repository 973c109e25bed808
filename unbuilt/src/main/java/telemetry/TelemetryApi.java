/*
 * Declares the Google Play services client telemetry API: a static descriptor named
 * ClientTelemetry.API pairs a client builder with a client key, and the constructor hands context,
 * descriptor, options and settings to the base client.
 */
package telemetry;

import app.radar2.RadarHub;

import apiclient.ApiClientBase;
import apiclient.ApiOptions;
import apiclient.ApiSettings;

import app.push.RegexMatchResult;

import android.content.Context;

public final class TelemetryApi extends ApiClientBase {

    public static final RegexMatchResult API;

    static {
        RadarHub clientKey = new RadarHub();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        API = new RegexMatchResult("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryApi(Context context, RegexMatchResult api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
