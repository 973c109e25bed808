/*
 * Music playback contract: pausing and resuming music, pausing live together with music or with
 * video, sending start and pause broadcasts, and exposing the current song as IXiamiSongDetail and
 * the underlying IMusicManager. pause reports its outcome as an int code.
 */
package com.talvetra.android.router.momo.util;

import com.talvetra.android.router.momo.business.music.IMusicManager;

public interface MusicManagerRouter {
    /**
     * Pause and start codes share the numbers 0, -1 and -2, so a result must be read against the
     * call that produced it. For example, -1 means not-playing after pause but already playing
     * after start, and only start has -3.
     */
    public int PAUSE_RESULT_OK = 0;
    public int PAUSE_RESULT_NOT_PLAYING = -1;
    public int PAUSE_RESULT_EXCEPTION = -2;

    public int START_RESULT_OK = 0;
    public int START_RESULT_PLAYING = -1;// 正在播放...
    public int START_RESULT_EXCEPTION = -2;
    public int START_RESULT_NULL_URL = -3; // 缺少播放地址
    public Companion COMPANION = Companion.INSTANCE;

    int pause();
    
    void resume();
    
    void pauseLiveAndMusic();
    
    void resumeLiveAndMusic();
    
    void pauseLiveAndVideo();

    void sendVideoStartBroadcast();

    void sendPauseBroadcast();

    String getDubVideoID();
    
    IMusicManager getMusicManager();

    boolean isPlaying(String videoid);

    IXiamiSongDetail getCurrentSong();

    /**
     * Repeats every result code with the same value as the interface constants.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final int PAUSE_RESULT_OK = 0;
        public static final int PAUSE_RESULT_NOT_PLAYING = -1;
        public static final int PAUSE_RESULT_EXCEPTION = -2;
        public static final int START_RESULT_OK = 0;
        public static final int START_RESULT_PLAYING = -1;
        public static final int START_RESULT_EXCEPTION = -2;
        public static final int START_RESULT_NULL_URL = -3;

        private Companion() {
        }
    }


    interface IXiamiSongDetail{
        long getSongId();

        String getMusicUrl();

        String getSongName();

        String getSingers();

        String getAlbumName();

        String getAlbumLogo();
    }
}
