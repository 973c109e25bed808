/*
 * Turns the WebView cookies stored for a URL into a name-to-value map. parseToMap asks
 * CookieManager for the URL's cookie string, first creating the CookieSyncManager when an
 * Application is available. It then splits the string on semicolons and each piece on its first
 * equals sign. A blank URL skips the lookup, and a failed lookup is logged and yields an empty
 * map.
 */
package app.boot;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.lookup.ParamMapSource;
import app.route.NativeChannelHandler;
import app.web2.WebViewUtils;

import com.galravan.mdlog.MDLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;


public final class CookieSessionProvider implements ParamMapSource {
    public static long lastUploadTime;


    @Override
    public HashMap parseToMap(String str) {
        HashMap hashMap = new HashMap();
        // Stays empty when the URL is blank or the lookup throws; getCookie may also return null,
        // which both the length log and the check below handle.
        String str2 = "";
        if (!TextUtils.isEmpty(str)) {
            try {
                Application application = WebViewUtils.application;
                if (application != null) {
                    CookieSyncManager.createInstance(application);
                }
                str2 = CookieManager.getInstance().getCookie(str);
            } catch (Throwable th) {
                MDLog.printErrStackTrace("SessionProvider", th);
            }
        }
        MDLog.d("MWCEngine", "Cookie length:" + (str2 == null ? 0 : str2.length()));
        if (!TextUtils.isEmpty(str2)) {
            String[] strArr = str2.split(";");
            int length = strArr.length;
            int i = 0;
            while (i < length) {
                String str3 = strArr[i];
                if (!TextUtils.isEmpty(str3) && str3.contains("=")) {
                    // Example: "sid=abc; theme = dark; flag; x=; t=a=b" gives sid→abc, theme→dark
                    // and t→a=b. "flag" has no equals sign and "x=" has an empty value, so both
                    // are dropped.
                    String[] strArr2 = str3.split("=", 2);
                    if (strArr2.length == 2) {
                        String trim = strArr2[0].trim();
                        String trim2 = strArr2[1].trim();
                        if (!TextUtils.isEmpty(trim) && !TextUtils.isEmpty(trim2)) {
                            // When a name repeats, the later value replaces the earlier one.
                            hashMap.put(trim, trim2);
                        }
                    }
                }
                i++;
            }
        }
        return hashMap;
    }
}
