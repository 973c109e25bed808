/*
 * Declares room, sharing and navigation helpers that are mostly keyed by a room vid.
 * getVChatSuperRoom and updateVChatSuperRoom exchange IVChatSuperRoom objects. Session stickiness
 * is set with makeSuperRoomSessionSticky and cleared with undoSuperRoomSesssionSticky.
 */
package com.talvetra.android.router.momo.business.vchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Map;

/**
 * vchat 杂用路由
 */
public interface VChatMiscRouter {

    /**
     * Overloaded: this form takes a View and the next takes a Bitmap, while both take the same log
     * map and Context.
     */
    void doShareSuperRoomInfo(View content, Map<String, String> logMap, Context context);

    void doShareSuperRoomInfo(Bitmap bm, Map<String, String> logMap, Context context);

    void shareFeedWithoutPublishPage(Bitmap thumbnail, Map<String, String> logInfo, String feedSource);

    String getSessionIdOfVChatSuperRoom(String vid);

    void onVChatSuperRoomNotificationSettingChanged(String vid, int notifyMode, int countDown);

    IVChatSuperRoom getVChatSuperRoom(String vid);

    void notifyVChatSuperRoomChanged(String vid);

    boolean isWebPanelShowing();

    boolean isTopLiveActivity();

    boolean hasVChatHomePage();

    String getTopActivityLuaUrl();

    String getLuaGotoWithURLString(String localPath,Map<String,? extends Object> param, String rooms);

    void updateVChatSuperRoom(IVChatSuperRoom r);

    /**
     * resultId and multiSelected are boxed types, so callers can pass null.
     * parseVChatSelectUserResult turns the returned Intent into a String.
     */
    void openVChatSelectUserPage(Activity context, Integer resultId,String mutilTip,Boolean multiSelected, int fowordKey);

    String parseVChatSelectUserResult(Intent data);

    /**
     * Takes the room version along with the vid, whereas the undo call takes only the vid.
     */
    void makeSuperRoomSessionSticky(String vid, long version);

    void undoSuperRoomSesssionSticky(String vid);

    void updateAliveStatsService();

    void refreshVChatSuperRoomInSession(String vid);

    void publishDAGFeed(Context context, boolean isFromVchat, String feedImagePath,
                        String activitySign, String activityName);
}
