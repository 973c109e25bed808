/*
 * Contract for user data and relations. It looks up IUser values by id, from the session cache,
 * from JSON or in batches, and it updates balance, location, account and feed caches and handles
 * blocking, following and unfollowing. Block results come back through BlockUserCallback, pending
 * greetings through IDealWithSayHi, and two small nested holders carry data for feed updates.
 */
package com.talvetra.android.router.momo;

import android.app.Activity;
import android.content.Context;

import com.talvetra.android.router.momo.bean.IUser;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface UserRouter {

    IUser getUser(String remoteId);

    boolean isBindSinaWeibo(String from);

    void updateBalance(long balance);

    void updateUserFeedSettingInfo(String key, int type, String feedId, int setting);

    boolean isBlackUser(String userId);

    String getEmotionStateStr(int key);

    /**
     * Marker interface with no members; updateFeedInfo and ProfileFeedInfo take it as the feed
     * type.
     */
    interface IAbstractCommonModel {


    }

    /**
     * Takes latitude, longitude and accuracy, a flag that forces upload, and a retry count.
     */
    void updateCurrentUserLocation(double lat, double lng, float accur, boolean forceUpLoad, int retryCount);

    void sendUserReflushReceiver();

    boolean updateAccountInfo(String[] keys, Map<String, Object> params);

    void onAddFriend(String userId, String relation);

    /**
     * 拉黑用户
     *
     * @param blockUserCallback 拉黑用户后需要执行的方法
     */
    void blockUser(Activity activity, String fromType, String userId, BlockUserCallback blockUserCallback);

    /***
     * 本地拉黑用户
     */
    void blockUserLocal(Context context, String userId);

    /***
     * 移除粉丝
     */
    String removeFansSync(String userid);

    List<IUser> fetchUsers(String userId, int source);

    IUser getSimpleUser(String userId);

    IUser parseUserSample(JSONObject json);

    void handleUserCache(String key);

    void saveUserSimpleList(List<String> userList);

    void doAfterUnFollowSuccess(String userId);

    void saveAvatarAndName(String userId, String name, String avatar);

    List<IUser> downloadSimpleUsers(String[] userIds, boolean immediate);

    IUser getCurrentUser();

    IUser getUserFromSessionCache(String remoteUserId);

    boolean isSelf(String remoteUserId);

    void updateFriendLocalSync(String userId);

    void updateFeedInfo(String feedId, int feedStyleType, String[] action, IAbstractCommonModel feed);

    void updateUserFeedPicturesInfo(String key, String feedId, int localVersion, String[] picKeys);

    /**
     * The result goes to the IDealWithSayHi callback instead of being returned.
     */
    void getPendingSayHiUser(IDealWithSayHi dealWithSayHi);

    IUser doAfterFollowSuccess(String key);

    void updateLastFeed(String localVersion, String feedId);

    /**
     * Immutable holder of a tag name, a colour and an action, all final and set only in the
     * constructor; it is passed to updateFeedOnlineDataForCache.
     */
    final class UserOnlineTagBridge {

        private final String name;
        private final String tagColor;
        private final String action;

        public UserOnlineTagBridge(String name, String tagColor, String action) {
            this.name = name;
            this.tagColor = tagColor;
            this.action = action;
        }

        public final String getAction() {
            return action;
        }

        public final String getName() {
            return name;
        }

        public final String getTagColor() {
            return tagColor;
        }
    }

    /**
     * Empty marker type; ProfileFeedInfo holds its pictures as a list of it.
     */
    interface IImageLoader {
    }

    /**
     * Mutable holder that pairs a feed id, a feed model and its picture list. Each field stays
     * null until its setter runs.
     */
    final class ProfileFeedInfo {
        private String feedId;
        private IAbstractCommonModel feed;
        private List<? extends IImageLoader> pictures;

        public final IAbstractCommonModel getFeed() {
            return feed;
        }

        public final String getFeedId() {
            return feedId;
        }

        /**
         * The cast to List<IImageLoader> does not copy, so the returned object is the same list
         * that was passed to setPictures.
         */
        public final List<IImageLoader> getPictures() {
            return (List<IImageLoader>) pictures;
        }

        public final void setFeed(IAbstractCommonModel feed) {
            this.feed = feed;
        }

        public final void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getPictures.
         */
        public final void setPictures(List<? extends IImageLoader> pictures) {
            this.pictures = pictures;
        }
    }

    boolean isInGreet();

    boolean isCurrentUserInChinaMainland();

    IUser getUserInfoForGiftManager(String userId);

    void updateFeedOnlineDataForCache(String feedId, int type, UserOnlineTagBridge onlineData);

    void updateBindSinaWeibo(boolean isBind);

    boolean enableSinaWeiboBind(String from);

    String getCurrentUserId();
}
