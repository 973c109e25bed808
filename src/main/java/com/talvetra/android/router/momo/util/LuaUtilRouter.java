/*
 * Bridges Lua-page events. It sends room and index-show callbacks with maps, builds an Intent that
 * starts the Lua activity, closes activities except a named one, and posts follow, unfollow, share
 * and site-picker results.
 */
package com.talvetra.android.router.momo.util;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public interface LuaUtilRouter {
    void luaRoomCallBackSend(String line, Map<?, ?> map);

    void luaIndexShowCallBackSend(String line, Map<?, ?> map);

    Intent getStartLuaActivityIntent(Context context);

    void closeActivityExceptWith(String except);

    void sendLuaUnfollowResult(int errList, String userId);

    void sendLuaFollowResult(int errList, String time);

    void sendShareToFriendEvent(String id, int type);

    void sitePickerPostEvent(Map<String, ? extends Object> data);
}
