/*
 * Methods exposed to page JavaScript through @JavascriptInterface. They let a page in this
 * activity open another web page, open a link in an external app, close the activity, post a
 * message, hide the toolbar and start an SMS. JSON arguments are parsed with org.json, and
 * malformed JSON makes the call return without effect. View changes are moved to the UI thread,
 * because these methods run on the WebView's JavaScript thread rather than the main thread.
 */
package app.webview2;

import app.ui.ScreenUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.Toolbar;

import app.download.AppContext;
import app.offline.CacheTask;
import databinding.ActivityWebViewBinding;
import app.text.StringUtils;
import app.toast.Toaster;
import app.util.UiThread;

import com.talvetra.mk.bussiness.ui.NormalWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsInterface {
    public final NormalWebViewActivity activity;
    public final ActivityWebViewBinding binding;

    public JsInterface(NormalWebViewActivity activity, ActivityWebViewBinding binding) {
        this.activity = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @JavascriptInterface
    public final void openUrlPage(String str) {
        // A null URL from the page is ignored.
        if (str != null) {
            int startFlag = NormalWebViewActivity.DEFAULT_MODE;

            ScreenUtils.openWebPage(this.activity, str);
        }
    }

    @JavascriptInterface
    public final void closeWindow() {
        this.activity.finish();
    }

    @JavascriptInterface
    public final void openUrl(String str) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector leaves resolution to the VIEW action and the
        // browsable category alone.
        intent.setComponent(null);
        intent.setSelector(null);
        // NEW_TASK lets the receiving app start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Caches the package name without any process suffix.
        if (AppContext.packageName == null) {
            AppContext.packageName = AppContext.context.getPackageName();
            // Only the part before the last colon is kept. For example, a value of pkg:remote
            // becomes pkg.
            if (AppContext.packageName.indexOf(":") >= 0) {
                String str2 = AppContext.packageName;
                AppContext.packageName = str2.substring(0, str2.lastIndexOf(":"));
            }
        }

        // The browser application-id extra carries this app's package name, so a browser can group
        // links opened from this app.
        intent.putExtra("com.android.browser.application_id", AppContext.packageName);
        // A link that no installed app opens is ignored.
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }

    @JavascriptInterface
    public final void showMessage(String str) {
        String string;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optString gives an empty string for a missing key, and the emptiness check below
            // then drops the call.
            string = jSONObject.optString("message");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "jsonObject.optString(\"message\")");
        } catch (JSONException unused) {
            return;
        }
        if (!StringUtils.isEmpty(string)) {
            // The message is wrapped in a CacheTask and posted to the UI thread instead of being
            // handled on the JavaScript thread.
            UiThread.post(new CacheTask(string, 3));
        }
    }

    @JavascriptInterface
    public final void dismissToolbar() {
        // The toolbar is read on the calling thread, but its visibility is changed on the UI
        // thread. The value 8 is View.GONE, so the toolbar stops taking layout space.
        Toolbar mkToolbar = (Toolbar) this.binding.mkToolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mkToolbar, "binding.mkToolbar");
        this.activity.runOnUiThread(() -> mkToolbar.setVisibility(8));
    }

    @JavascriptInterface
    public final void sendSMS(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getString throws JSONException when phoneNumber or text is missing, which ends the
            // call without starting any activity.
            String phoneNumber = jSONObject.getString("phoneNumber");
            String str2 = "jsonObject.getString(\"phoneNumber\")";

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(phoneNumber, str2);

            String text = jSONObject.getString("text");

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "jsonObject.getString(\"text\")");

            Intent intent = new Intent();
            intent.setAction("android.intent.action.SENDTO");
            // The smsto: URI sets the recipient, and sms_body prefills the message text.
            intent.setData(Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", text);

            // Any exception while starting a messaging app, such as on a device with no SMS
            // support, shows a toast message instead.
            try {
                this.activity.startActivity(intent);
            } catch (Exception unused) {
                Toaster.show("该设备不支持短信息功能,请使用其他手机发送短信");
            }
        } catch (JSONException unused2) {
            return;
        }
    }
}
