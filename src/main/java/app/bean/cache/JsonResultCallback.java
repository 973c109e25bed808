/*
 * Bridge callback that turns a CallResult into a JSON object with one "result" field and hands its
 * string form to the ResultSender under the result's id. Equality and hash code depend only on the
 * sender, so two callbacks wrapping equal senders are interchangeable.
 */
package app.bean.cache;

import jsbridge.CallResult;
import jsbridge.ResultCallback;
import jsbridge.ResultSender;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonResultCallback implements ResultCallback {

    public final ResultSender sender;

    public JsonResultCallback(ResultSender resultSender) {
        this.sender = resultSender;
    }

    @Override
    public final void onResult(CallResult result) {
        ResultSender sender = this.sender;
        JSONObject jSONObject = new JSONObject();
        try {
            // If put fails, the exception is printed and an empty JSON object is still sent, so
            // the caller always gets a reply for this id.
            jSONObject.put("result", result.getResult());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sender.send(result.id, jSONObject.toString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class rather than instanceof, so a subclass instance never
        // compares equal.
        if (obj == null || !JsonResultCallback.class.equals(obj.getClass())) {
            return false;
        }
        ResultSender ownSender = this.sender;
        ResultSender otherSender = ((JsonResultCallback) obj).sender;
        // Null-safe sender comparison: two null senders are equal, and a null sender never equals
        // a non-null one.
        if (ownSender != null) {
            return Intrinsics.areEqual(ownSender, otherSender);
        }
        if (otherSender == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: equal senders give equal hashes, and a null sender hashes to 0.
        ResultSender ownSender = this.sender;
        if (ownSender != null) {
            return ownSender.hashCode();
        }
        return 0;
    }
}
