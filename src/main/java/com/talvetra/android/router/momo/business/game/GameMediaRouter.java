/*
 * Receives an Activity's result: the request code, the result code and the returned Intent.
 */
package com.talvetra.android.router.momo.business.game;

import android.app.Activity;
import android.content.Intent;

public interface GameMediaRouter {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
