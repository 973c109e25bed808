/*
 * Feed-publishing contract together with the value types its methods take and return. Callers fill
 * a Param, WebShareParam or FeedBeanToPublish through setters and pass it to the matching start or
 * publish method. getPublishReceiverAction supplies an Intent action string, and
 * parsePublishReceiverResult turns an Intent into an immutable PublishReceiverResult. The enums
 * carry fixed codes: ChannelId exposes a string through getValue, VideoType marks a Param's video,
 * and WebShareParam.Source records where a web share started.
 */
package com.talvetra.android.router.momo.business;

import share.ShareData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public interface PublishFeedRouter {
    Intent getFeedPermissionSelectUsersIntent(Activity activity);

    String getPublishActivityName();

    String getPublishReceiverAction();

    /**
     * Converts an Intent into the five-field PublishReceiverResult, every field of which is a
     * reference type that may be null.
     */
    PublishFeedRouter.PublishReceiverResult parsePublishReceiverResult(Intent intent);

    /**
     * lat and lng are primitive doubles, so a caller cannot pass null for an unknown location and
     * has to supply some number; the comment target is the method-less IBaseComment.
     */
    String publishComment(PublishFeedRouter.IBaseComment iBaseComment, String content, String targetId, String source, double lat, double lng);

    /**
     * Declares throws Exception, so every caller must catch or rethrow. The photo map uses a File
     * wildcard, so a map whose values are any File subclass is accepted.
     */
    JSONObject publishForumComment(String appendType, Map<String, String> commentDatas, Map<String, ? extends File> photingPaths) throws Exception;

    /**
     * type is a primitive int passed separately from FeedBeanToPublish's nullable Integer
     * publishtype; neither is derived from the other here.
     */
    void publishProfileFeed(PublishFeedRouter.FeedBeanToPublish feedBeanToPublish, int type);

    void startImagePublishFeed(Context context, ArrayList<String> imageLists);

    void startPublishFeedActivity(Context context, PublishFeedRouter.Param param);

    /**
     * allowShare and allowStatistic are primitive booleans, so both choices must be stated on
     * every call.
     */
    void startPublishFeedShareActivity(Activity activity, PublishFeedRouter.IFeedShareInfo feedShareInfo, boolean allowShare, boolean allowStatistic);

    void startPublishFeedWithWebShare(Context context, PublishFeedRouter.WebShareParam webShareParam);

    /**
     * Marker interface with no methods; it only types the comment argument of publishComment.
     */
    interface IBaseComment {
    }

    /**
     * Marker interface with no methods that types the share info for
     * startPublishFeedShareActivity.
     */
    interface IFeedShareInfo {
    }

    /**
     * Single constant, the type carried by Param.videoType.
     */
    public enum VideoType {
        LIVE;

    }

    /**
     * Each constant keeps a fixed string code, set in its constructor and read through getValue;
     * CHANNEL_ID_FRIEND yields "13098".
     */
    enum ChannelId {
        CHANNEL_ID_FRIEND("13098");

        private final String value;

        private ChannelId(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Mutable feed description handed to publishProfileFeed. The reference fields, including the
     * Integer publishtype, start null and the two booleans start false. A field that was never set
     * therefore reads as null or false rather than throwing.
     */
    public final class FeedBeanToPublish {
        private PublishFeedRouter.ChannelId channelId;
        private String content;
        private String interaction;
        private boolean publishAudio;
        private boolean publishNewAvatar;
        private Integer publishtype;
        private ShareData shareData;
        private String uploadPics;

        public FeedBeanToPublish() {
        }

        public final PublishFeedRouter.ChannelId getChannelId() {
            return channelId;
        }

        public final String getContent() {
            return content;
        }

        public final String getInteraction() {
            return interaction;
        }

        public final boolean getPublishAudio() {
            return publishAudio;
        }

        public final boolean getPublishNewAvatar() {
            return publishNewAvatar;
        }

        public final Integer getPublishtype() {
            return publishtype;
        }

        public final ShareData getShareData() {
            return shareData;
        }

        public final String getUploadPics() {
            return uploadPics;
        }

        public final void setChannelId(PublishFeedRouter.ChannelId channelId) {
            this.channelId = channelId;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        public final void setPublishAudio(boolean publishAudio) {
            this.publishAudio = publishAudio;
        }

        public final void setPublishNewAvatar(boolean publishNewAvatar) {
            this.publishNewAvatar = publishNewAvatar;
        }

        public final void setPublishtype(Integer publishtype) {
            this.publishtype = publishtype;
        }

        public final void setShareData(ShareData shareData) {
            this.shareData = shareData;
        }

        public final void setUploadPics(String uploadPics) {
            this.uploadPics = uploadPics;
        }
    }

    enum FeedFrom {
        USER("2");

        private FeedFrom(String value) {
        }
    }

    /**
     * Options for startPublishFeedActivity. Each Boolean option starts null except
     * isFromLiveVideo, which starts as Boolean.FALSE, and saveShareVideoLength starts at 0, so a
     * reader has to treat null flags as unset.
     */
    public final class Param {
        private Bundle extras;
        private Boolean isFromBaseProfile;
        /**
         * This is the only field with a non-null default, but setFromLiveVideo accepts null, so
         * the FALSE default can still be replaced by null.
         */
        private Boolean isFromLiveVideo = Boolean.FALSE;
        private Boolean isFromNearBy;
        private String from;
        private Boolean moreOnCreate;
        /**
         * Primitive long, so an unset length and an explicit length of 0 look the same.
         */
        private long saveShareVideoLength;
        private String saveShareVideoPath;
        private String saveShareVideoThumbPath;
        private Boolean useFrontCamera;
        private PublishFeedRouter.VideoType videoType;

        public Param() {
        }

        public final Bundle getExtras() {
            return extras;
        }

        public final String getFrom() {
            return from;
        }

        public final Boolean getMoreOnCreate() {
            return moreOnCreate;
        }

        public final long getSaveShareVideoLength() {
            return saveShareVideoLength;
        }

        public final String getSaveShareVideoPath() {
            return saveShareVideoPath;
        }

        public final String getSaveShareVideoThumbPath() {
            return saveShareVideoThumbPath;
        }

        public final Boolean getUseFrontCamera() {
            return useFrontCamera;
        }

        public final PublishFeedRouter.VideoType getVideoType() {
            return videoType;
        }

        /**
         * Returns the boxed value as stored; using a null result directly in an if condition
         * unboxes it and throws NullPointerException.
         */
        public final Boolean isFromBaseProfile() {
            return isFromBaseProfile;
        }

        public final Boolean isFromLiveVideo() {
            return isFromLiveVideo;
        }

        public final Boolean isFromNearBy() {
            return isFromNearBy;
        }

        public final void setExtras(Bundle extras) {
            this.extras = extras;
        }

        public final void setFrom(String from) {
            this.from = from;
        }

        public final void setFromBaseProfile(Boolean isFromBaseProfile) {
            this.isFromBaseProfile = isFromBaseProfile;
        }

        public final void setFromLiveVideo(Boolean isFromLiveVideo) {
            this.isFromLiveVideo = isFromLiveVideo;
        }

        public final void setFromNearBy(Boolean isFromNearBy) {
            this.isFromNearBy = isFromNearBy;
        }

        public final void setMoreOnCreate(Boolean moreOnCreate) {
            this.moreOnCreate = moreOnCreate;
        }

        public final void setSaveShareVideoLength(long saveShareVideoLength) {
            this.saveShareVideoLength = saveShareVideoLength;
        }

        public final void setSaveShareVideoPath(String saveShareVideoPath) {
            this.saveShareVideoPath = saveShareVideoPath;
        }

        public final void setSaveShareVideoThumbPath(String saveShareVideoThumbPath) {
            this.saveShareVideoThumbPath = saveShareVideoThumbPath;
        }

        public final void setUseFrontCamera(Boolean useFrontCamera) {
            this.useFrontCamera = useFrontCamera;
        }

        public final void setVideoType(PublishFeedRouter.VideoType videoType) {
            this.videoType = videoType;
        }
    }

    /**
     * Immutable result whose fields are fixed once by the constructor. The constructor takes
     * callback, status, app, message and extra in that order, which is not the field order. Four
     * of the five are Strings, so swapping two String arguments compiles but mislabels the fields.
     */
    public final class PublishReceiverResult {
        private final String app;
        private final String callback;
        private final String extra;
        private final String message;
        /**
         * Nullable Integer; check for null before unboxing, or compare with equals.
         */
        private final Integer status;

        public PublishReceiverResult(String callback, Integer status, String app, String message, String extra) {
            this.callback = callback;
            this.status = status;
            this.app = app;
            this.message = message;
            this.extra = extra;
        }

        public final String getApp() {
            return this.app;
        }

        public final String getCallback() {
            return this.callback;
        }

        public final String getExtra() {
            return this.extra;
        }

        public final String getMessage() {
            return this.message;
        }

        public final Integer getStatus() {
            return this.status;
        }
    }

    /**
     * Options for startPublishFeedWithWebShare. The constructor sets from to Source.WebShare, so
     * only callers from the other two sources need setFrom; every other field starts null.
     */
    public final  class WebShareParam {
        private PublishFeedRouter.WebShareParam.Source from;
        /**
         * Typed as Object, so a consumer must cast it before use.
         */
        private Object extraData;
        private String picPath;
        private String presetContent;
        private String resource;
        private Boolean showContent;
        private String url;

        public WebShareParam() {
            this.from = PublishFeedRouter.WebShareParam.Source.WebShare;
        }

        public final Object getExtraData() {
            return this.extraData;
        }

        public final PublishFeedRouter.WebShareParam.Source getFrom() {
            return this.from;
        }

        public final String getPicPath() {
            return this.picPath;
        }

        public final String getPresetContent() {
            return this.presetContent;
        }

        public final String getResource() {
            return this.resource;
        }

        public final Boolean getShowContent() {
            return this.showContent;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setExtraData(Object extraData) {
            this.extraData = extraData;
        }

        /**
         * Accepts null, which overwrites the WebShare default set by the constructor.
         */
        public final void setFrom(PublishFeedRouter.WebShareParam.Source from) {
            this.from = from;
        }

        public final void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public final void setPresetContent(String presetContent) {
            this.presetContent = presetContent;
        }

        public final void setResource(String resource) {
            this.resource = resource;
        }

        public final void setShowContent(Boolean showContent) {
            this.showContent = showContent;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        /**
         * Possible origins of a web share; WebShare is the constructor default.
         */
        public enum Source {
            WebShare,
            OrderRoomChat,
            PartyHonor;

            private Source() {
            }
        }
    }
}
