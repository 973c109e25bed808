/*
 * Declares music playback control in which each track is identified by a String id. Listeners are
 * registered per id through setListener and removed with releaseListener, and the same id is
 * passed to isPlaying.
 */
package com.talvetra.android.router.momo.business.music;

public interface IMusicManager {

    /**
     * Returns a boolean, as startByXiami does; startByXiami has the same parameters except the
     * url, while gotoMusicPlayerProfile returns nothing.
     */
    boolean startByUrl(String from, String id, String name, String album, String url, MusicStateListener listener);

    boolean startByXiami(String from, String id, String name, String album, MusicStateListener listener);

    void gotoMusicPlayerProfile(String from, String id, String name, String album, MusicStateListener listener);

    void stop();

    String getCurrentPlayId();

    boolean isPlaying(String id);

    /**
     * getCurrentTime and setCurrentTime exchange the position as an int with no unit declared.
     */
    int getCurrentTime();

    void setCurrentTime(int num);

    void setListener(String id, MusicStateListener msl);

    void releaseListener(String id);

}
