/*
 * Video publishing contract. Callers fill a RouterPublishVideoData and call publish with an
 * IPublishStateListener, which gets start, publishing, success, fail and cancel events, each with
 * an IPublisVideoData. That data exposes the guid, progress, file length, upload start and end
 * times, uploaded count, notification id and slices. deleteAllCacheOfDB takes no arguments and
 * returns nothing.
 */
package com.talvetra.android.router.momo.util;

import java.util.List;

public interface PublishVideoManagerRouter {

    interface IPublishStateListener {
        void onStart(IPublisVideoData info);

        void onPublishing(IPublisVideoData info);

        void onSuccess(IPublisVideoData info);

        void onFail(IPublisVideoData info);

        void cancel(IPublisVideoData info);
    }

    /**
     * Marker type with no methods, returned in lists by getPublishVideoSlices.
     */
    interface IPublishVideoSlice {

    }


    interface IPublisVideoData {
        String getGuid();

        int getProgress();

        long getFileLength();

        long getStartUploadTime();

        long getEndUploadTime();

        long getHasUploadCount();

        int getNotificationId();

        /**
         * Wildcard list type, so an implementation can return a list of any IPublishVideoSlice
         * subtype, and callers can read elements but not add them, other than null.
         */
        List<? extends IPublishVideoSlice> getPublishVideoSlices();
    }


    /**
     * Mutable carrier for publish options; every field starts null, and because videoSource and
     * shareMode are boxed Integer, an unset one reads back null rather than 0.
     */
    class RouterPublishVideoData {
        public RouterPublishVideoData() {
        }

        private String shareTo;
        private String permission;
        private Integer videoSource;
        private String activityId;
        private Integer shareMode;
        private String source;
        private PublishVideoManagerRouter.IMicroVideoModel microVideoModel;

        public final String getShareTo() {
            return this.shareTo;
        }

        public final void setShareTo(String shareTo) {
            this.shareTo = shareTo;
        }

        public final String getPermission() {
            return this.permission;
        }

        public final void setPermission(String permission) {
            this.permission = permission;
        }

        public final Integer getVideoSource() {
            return this.videoSource;
        }

        public final void setVideoSource(Integer videoSource) {
            this.videoSource = videoSource;
        }

        public final String getActivityId() {
            return this.activityId;
        }

        public final void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public final Integer getShareMode() {
            return this.shareMode;
        }

        public final void setShareMode(Integer shareMode) {
            this.shareMode = shareMode;
        }

        public final String getSource() {
            return this.source;
        }

        public final void setSource(String source) {
            this.source = source;
        }

        public final PublishVideoManagerRouter.IMicroVideoModel getMicroVideoModel() {
            return this.microVideoModel;
        }

        public final void setMicroVideoModel(PublishVideoManagerRouter.IMicroVideoModel microVideoModel) {
            this.microVideoModel = microVideoModel;
        }
    }

    /**
     * Marker type with no methods, carried as the microVideoModel of RouterPublishVideoData.
     */
    interface IMicroVideoModel {

    }

    void deleteAllCacheOfDB();

    void publish(PublishVideoManagerRouter.RouterPublishVideoData videoData, PublishVideoManagerRouter.IPublishStateListener listener);
}
