package backpress;

import android.window.OnBackInvokedCallback;

import com.garvolia.outbase.NormalFlutterActivity;

/** Kind 1: the Flutter screen's back callback (API 33+), the same path as onBackPressed. */
public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final NormalFlutterActivity activity;

    public BackCallback(int kind, NormalFlutterActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        activity.handleBackPress();
    }
}
