/*
 * Returns the identifier held in SharedState.sTag, using the MMKV store's current-user entry to
 * decide whether a blank value may be filled in.
 */
package app.net2;

import app.service.SharedState;

import com.talvetra.hdata.android.MDevice;
import com.garvolia.outbase.MainApplication;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import push.helper.PushHelper;

public final class UserIdProvider {
    public final MainApplication application;

    public UserIdProvider(MainApplication mainApplication) {
        this.application = mainApplication;
    }

    public final String getCurrentUserId() {
        MMKV mMKV = PushHelper.kvStore;
        if (mMKV == null) {
            // A null store throws the Kotlin uninitialized-property exception, so the throw null
            // below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mmkv");
            throw null;
        }
        String currentUser = mMKV.decodeString("_app_current_user_");
        // With no user stored, sTag is returned as it is, or empty if null, and nothing is
        // generated; only when a user is present is a blank sTag replaced by MDevice.getMMuidV3.
        if (currentUser == null || StringsKt.isBlank(currentUser)) {
            String str = SharedState.sTag;
            return str == null ? "" : str;
        }
        String str2 = SharedState.sTag;
        if (str2 == null || str2.length() == 0) {
            SharedState.sTag = MDevice.getMMuidV3(this.application);
        }
        String str3 = SharedState.sTag;
        return str3 == null ? "" : str3;
    }
}
