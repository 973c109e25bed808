/*
 * Receives the SDK's token callbacks and turns each JSON reply into a result object for the owning
 * CmccAuthManager. The kind fixed at construction picks the branch: 0 fills an OfferNumberResult,
 * and any other value fills a LoginAuthResult. Each branch first passes the result to the owner's
 * matching handler, then calls CmccAuthManager.reportResult with type 1 or 2, the outcome, and
 * either the raw JSON or a fixed null message. On login success it also stores the token on the
 * owner, where getRequestBodyMap reads it.
 */
package auth;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import com.cmic.sso.sdk.auth.TokenListener;

import model.LoginAuthResult;
import model.OfferNumberResult;

import org.json.JSONObject;

public final class AuthCallback implements TokenListener {

    /**
     * Set by the owner to 0 for the phone-info callback and 1 for login. Only 0 is tested, so any
     * other value takes the login path.
     */
    public final int kind;
    public final CmccAuthManager owner;

    public AuthCallback(CmccAuthManager cmccAuthManager, int kind) {
        this.kind = kind;
        this.owner = cmccAuthManager;
    }

    @Override
    public final void onGetTokenComplete(JSONObject jsonObject) {
        CmccAuthManager cmccAuthManager;
        // kind 0 handles the phone number lookup, any other kind the login token
        switch(this.kind) {
            case 0:
                MDLog.d("CmccAuthManager", "offerNumber:" + (jsonObject == null ? "null" : jsonObject.toString()));
                OfferNumberResult offerResult = new OfferNumberResult();
                cmccAuthManager = this.owner;
                // A null reply still builds a failed result and sends a report, so the listener is
                // answered even with no reply. The report carries the fixed message because there
                // is no JSON to send.
                if(jsonObject == null) {
                    offerResult.success = false;
                    offerResult.message = "jObj is null";
                    cmccAuthManager.onOfferNumberResult(offerResult);
                    CmccAuthManager.reportResult(cmccAuthManager, 1, false, offerResult.message);
                    return;
                }
                else {
                    offerResult.resultCode = jsonObject.optString("resultCode");
                    // Only resultCode 103000 counts as success. Any other code fails, including
                    // the empty string that optString returns when the key is missing.
                    if("103000".equals(offerResult.resultCode)) {
                        offerResult.success = true;
                        offerResult.securityPhone = jsonObject.optString("securityphone");
                        cmccAuthManager.onOfferNumberResult(offerResult);
                        CmccAuthManager.reportResult(cmccAuthManager, 1, true, jsonObject.toString());
                        return;
                    }
                    offerResult.success = false;
                    offerResult.message = jsonObject.optString("resultDesc");
                    // resultDesc is preferred. desc is used only when resultDesc is missing or
                    // empty, since optString returns an empty string rather than null.
                    if(TextUtils.isEmpty(offerResult.message)) {
                        offerResult.message = jsonObject.optString("desc");
                    }
                    cmccAuthManager.onOfferNumberResult(offerResult);
                    CmccAuthManager.reportResult(cmccAuthManager, 1, false, jsonObject.toString());
                    return;
                }
            default:
                MDLog.d("CmccAuthManager", "onGetTokenComplete:" + (jsonObject == null ? "null" : jsonObject.toString()));
                LoginAuthResult loginResult = new LoginAuthResult();
                cmccAuthManager = this.owner;
                if(jsonObject == null) {
                    loginResult.success = false;
                    loginResult.message = "jsonobject is null";
                    cmccAuthManager.onLoginAuthResult(loginResult);
                    CmccAuthManager.reportResult(cmccAuthManager, 2, false, loginResult.message);
                    return;
                }
                else {
                    loginResult.resultCode = jsonObject.optString("resultCode");
                    if("103000".equals(loginResult.resultCode)) {
                        loginResult.success = true;
                        // The token is stored on the owner before the listener is told, so
                        // getRequestBodyMap already returns it while the handler runs.
                        cmccAuthManager.token = jsonObject.optString("token");
                        loginResult.token = cmccAuthManager.token;
                        cmccAuthManager.onLoginAuthResult(loginResult);
                        CmccAuthManager.reportResult(cmccAuthManager, 2, true, jsonObject.toString());
                        return;
                    }
                    loginResult.success = false;
                    // Login failure takes its message from authTypeDes, not from the
                    // resultDesc/desc pair used by the phone lookup.
                    loginResult.message = jsonObject.optString("authTypeDes");
                    cmccAuthManager.onLoginAuthResult(loginResult);
                    CmccAuthManager.reportResult(cmccAuthManager, 2, false, jsonObject.toString());
                    return;
                }
        }
    }
}
