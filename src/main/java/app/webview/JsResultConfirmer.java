package app.webview;

import android.webkit.JsResult;

public final class JsResultConfirmer {
    public final int kind;
    public final JsResult result;

    public JsResultConfirmer(JsResult result2, int i_3) {
        this.kind = i_3;
        this.result = result2;
    }

    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                this.result.confirm();
                return;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.result.confirm();
                } else {
                    this.result.cancel();
                }
        }
    }
}
