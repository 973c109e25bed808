/*
 * Opens and exits a share page, uploads a file path with untyped image info, and reports whether a
 * page is present.
 */
package com.talvetra.android.router.momo.business.game;

import android.app.Activity;

import java.util.Map;

public interface GameMiscRouter {

    /**
     * The values in sharedData may be of any type, so implementations must check a value's type
     * before using it.
     */
    void openHiGameSharePage(Activity activity, int shareType, Map<String, ? extends Object> sharedData);

    void exitHiGameSharePage();

    void loadLuaProcessUpload(String filePath, Object imgInfo);

    boolean isContainHiGamePage();
}
