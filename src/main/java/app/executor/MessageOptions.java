package app.executor;

import android.text.TextUtils;

import dallatec.DallaTecProvider;
import model.LoginAuthResult;
import model.OfferNumberResult;

import org.json.JSONObject;

/**
 * One China Unicom token request of DallaTecProvider: a number lookup (useCache, the token is kept for the login that
 * follows) or a login. deliver hands the SDK's JSON answer (resultCode 100 = success; resultData {mobile, accessCode,
 * exp}) to the provider's listener.
 */
public final class MessageOptions {
    public DallaTecProvider provider;
    public boolean useCache;

    public void deliver(String json) {
        DallaTecProvider target = provider;
        boolean success = false;
        String code = "";
        String message = "";
        String mobile = null;
        String token = null;
        try {
            JSONObject answer = new JSONObject(json);
            code = String.valueOf(answer.optInt("resultCode", -1));
            message = answer.optString("resultMsg");
            JSONObject data = answer.optJSONObject("resultData");
            if (answer.optInt("resultCode", -1) == 100 && data != null && !TextUtils.isEmpty(data.optString("accessCode"))) {
                success = true;
                mobile = data.optString("mobile");
                token = data.optString("accessCode");
            }
        } catch (Exception e) {
            message = "bad answer";
        }
        target.reportResult(json, success);
        if (success) {
            target.token = token;
        }
        if (useCache) {
            // The number lookup's token is the login's: loginAuth answers with it and asks nothing more.
            target.pendingLogin = success;
            OfferNumberResult result = new OfferNumberResult();
            fill(result, success, code, message);
            result.securityPhone = mobile;
            target.onOfferNumberResult(result);
        } else {
            LoginAuthResult result = new LoginAuthResult();
            fill(result, success, code, message);
            result.token = token;
            target.onLoginAuthResult(result);
        }
    }

    private static void fill(LoginAuthResult result, boolean success, String code, String message) {
        result.success = success;
        result.resultCode = code;
        result.message = message;
    }
}
