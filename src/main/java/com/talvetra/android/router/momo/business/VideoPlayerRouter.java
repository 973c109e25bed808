/*
 * Video playback contract: look up a feed's video URL, preload videos for a list of feed models,
 * query autoplay and play status, and switch screen capture on or off.
 */
package com.talvetra.android.router.momo.business;

import java.util.List;

public interface VideoPlayerRouter {
    String getFeedVideoUrl(String feedId);

    boolean needAutoPlayVideo();

    void preloadModelVideo(List<? extends VideoPlayerRouter.IFeedModel> models);

    boolean readVideoPlayStatus();

    void setVideoScreenCapture(boolean open);

    void showVideoPlayHintDialog();

    void videoPlay();

    public interface IFeedModel {
    }
}
