/*
 * Declares the contract for tracking upload progress by string key. It covers size updates through
 * onUploadProgress, a final target and result through onUploadCompleted, completion and result
 * lookups, resumability checks and the choice of block size, either per key or by network status.
 */
package com.talvetra.android.router.momo.util;

public interface UploadProgressManagerRoouter {

    String UPLOAD_PROGRESS_FEED_VIDEO = "fee_video";

    final class Companion {
        public static final String UPLOAD_PROGRESS_FEED_VIDEO = "fee_video";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    Companion companion = Companion.INSTANCE;

    void onUploadProgress(String key, long size);

    void onUploadCompleted(String key, String target, String mResult);

    boolean isCompleted(String fileTag);

    Object getUploadResult(String key);

    boolean isResumableFromServer();

    boolean isResumable(UploadLogRouter.IUploadTaskProgress progress);

    long getBlockSize(String key);

    long getBlockSizeByNetStatus();

}
