/*
 * Cancel listener for a permission dialog that reports a refusal to the target it was built with.
 * kind selects how target is treated. With 0, target is a GeolocationPermissions.Callback and
 * origin is denied. With any other value, target is a BridgeHandler, and origin serves as the
 * callback key for a JSON payload with button 0.
 */
package app.download;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import app.bridge2.BridgeHandler;

import com.galravan.mdlog.MDLog;

import org.json.JSONObject;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    
    public final int kind;
    public final Object target;
    public final String origin;
    
    public PermissionCancelListener(int kind, String origin, Object target) {
        this.kind = kind;
        this.target = target;
        this.origin = origin;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        String origin = this.origin;
        Object target = this.target;
        switch (this.kind) {
            case 0:

                ((GeolocationPermissions.Callback) target).invoke(origin, false, true);
                MDLog.d("MKUtils", "processWebGeoRequest=====Dis-Allow");
                break;
            default:
                
                MDLog.d("i", "tang----onCancel");
                JSONObject jsonObject = new JSONObject();
                try {
                    // put with a non-null key and an int value does not fail, so data normally
                    // reads {"button":0}.
                    jsonObject.put("button", 0);
                } catch (Exception e) {
                    MDLog.printErrStackTrace("i", e);
                }
                // The payload is sent even if building it failed, in which case it is "{}".
                String data = jsonObject.toString();
                ((BridgeHandler) target).evaluateCallback(origin, data);
        }
        
    }
}
