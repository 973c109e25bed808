/*
 * Declares live-streaming helper calls that other modules reach through this router, so callers
 * depend only on the interface. The calls take Activity, callback, config or plain values and
 * return String, View, boolean or ShareImageResult. saveNearbyLiveFeedFilter and
 * getNearbyLiveFeedFilter exchange the nearby feed filter as a String.
 */
package com.talvetra.android.router.momo.business.live;

import coroutine.ShareImageResult;

import android.app.Activity;
import android.view.View;

import callback.LiveCallback;
import callback.ClientConfig;

/**
 * 直播杂类路由
 */
public interface LiveMiscRouter {

    void openLivePushSetting(boolean isConfig, LiveCallback liveCallback, ClientConfig clientConfig);

    boolean isWebviewActivity(Activity activity);

    boolean checkPublishDonothing(Activity activity);

    View getLiveMainTabIconView(Activity activity);

    String getLiveMkUrl(String url);

    /**
     * Declared to throw Exception, so every caller must catch or propagate it. After the two
     * String arguments come ten positional booleans, so the argument order matters at each call
     * site.
     */
    void shareLiveVideoToSns(String videoId, String from, boolean thumbNeedReplace, boolean permissionNeedOpenPush, boolean permissionPushEnable,
                             boolean permissionMicOpen, boolean permissionLinkEnable, boolean permissionInviteLinkEnable,
                             boolean replaceUrlFloatArea, boolean replaceUrlBtnText, boolean shareForwardVisible, boolean isBindXiaoZhu) throws Exception;

    /**
     * Returns a ShareImageResult and also takes the same LiveCallback and ClientConfig pair that
     * openLivePushSetting takes.
     */
    ShareImageResult shareImageWithUrl(String shareId, String cacheImage, LiveCallback liveCallback, ClientConfig clientConfig);

    void hideLiveProfileTab();

    void updateLiveBubble(int num);

    void saveNearbyLiveFeedFilter(String filter);

    String getNearbyLiveFeedFilter();

    String getLivePushData();

    String getLiveBgImage();

    void selectLiveTab();
}
