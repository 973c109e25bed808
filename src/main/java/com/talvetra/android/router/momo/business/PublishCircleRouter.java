/*
 * Starts publishing a video recorded from a live session, given its file paths.
 */
package com.talvetra.android.router.momo.business;

import android.app.Activity;

public interface PublishCircleRouter {
    void startPublishVideoFromLive(Activity activity, String recordId, String liveVideoPath, String thumbPath);
}
