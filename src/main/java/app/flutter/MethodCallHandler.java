/*
 * Answers Flutter method-channel calls for an activity. The kind value chooses the one method name
 * served, and any other name gets notImplemented. Whether the handler counts as active follows the
 * activity's enabled flag.
 */
package app.flutter;

import state.ActiveCheck;

import com.baidu.mapapi.SDKInitializer;
import com.garvolia.outbase.NormalFlutterActivity;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodChannel;

import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.MethodCall;

public final class MethodCallHandler implements ActiveCheck, MethodChannel.MethodCallHandler {

    // 1 serves "getGoto", any other value serves "setBaiduContext"
    public final int kind;
    public final NormalFlutterActivity activity;

    public MethodCallHandler(NormalFlutterActivity normalFlutterActivity, int i) {
        this.kind = i;
        this.activity = normalFlutterActivity;
    }

    @Override
    public final boolean isActive() {
        return this.activity.enabled;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        String str;
        switch (this.kind) {
            case 1:
                NormalFlutterActivity normalFlutterActivity2 = this.activity;
                int i2 = NormalFlutterActivity.CODE;
                if (Intrinsics.areEqual(call.method, "getGoto")) {
                    // The target is handed out once: it is cleared after the reply, so a second
                    // getGoto returns null unless it is set again.
                    str = normalFlutterActivity2.gotoTarget;
                    result.success(str);
                    normalFlutterActivity2.gotoTarget = null;
                } else {
                    result.notImplemented();
                }
                return;
            default:
                NormalFlutterActivity normalFlutterActivity = this.activity;
                int i = NormalFlutterActivity.CODE;
                if (Intrinsics.areEqual(call.method, "setBaiduContext")) {
                    // The privacy agreement is recorded before initialize is called; both calls
                    // use the application context rather than the activity. The caller then
                    // receives true.
                    SDKInitializer.setAgreePrivacy(normalFlutterActivity.getApplicationContext(), true);
                    SDKInitializer.initialize(normalFlutterActivity.getApplicationContext());
                    Boolean bool = Boolean.TRUE;
                    result.success(bool);
                    return;
                }
                result.notImplemented();
                return;
        }
    }
}
