/*
 * Starts a profile screen from an Activity for the given account string.
 */
package com.talvetra.android.router.momo.business.game;

import android.app.Activity;

public interface GameProfileRouter {
    void startGameProfileActivity(Activity fragment,String account);
}
