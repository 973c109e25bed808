/*
 * Declares setup with an Activity, followed by string event callbacks and integer state callbacks.
 */
package com.talvetra.android.router.momo.business.game;

import android.app.Activity;

public interface GameJNIManageRouter {

    void init(Activity activity);

    void callEventListenerCallBack(String content);

    void javaCallback(int state);
}
