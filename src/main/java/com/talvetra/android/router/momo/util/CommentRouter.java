/*
 * Opens the at-friend selection screen for a result under a request code, optionally with an extra
 * int type.
 */
package com.talvetra.android.router.momo.util;

import android.app.Activity;

public interface CommentRouter {

    void gotoAtSelectFriendActivity(Activity activity, int requestCode);

    void gotoAtSelectFriendActivity(Activity activity, int requestCode, int type);
}
