// Stand-in for the China Mobile one-tap login SDK (a carrier sign-in service, not served): not the vendor's code; only the members this app calls; no carrier gateway is reached.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/** Gets a request's answer: "resultCode" ("103000" = success) and "resultDesc", or the data asked for. */
public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
