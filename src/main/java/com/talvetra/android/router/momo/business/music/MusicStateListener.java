/*
 * Defines four int state codes, valued 1 to 4, for the state that onStateChanged receives along
 * with a track id.
 */
package com.talvetra.android.router.momo.business.music;

public interface MusicStateListener {

    int STATE_START = 1;
    int STATE_STOP = 2;
    int STATE_ERROR = 3;
    int STATE_COMPLETE = 4;

    void onStateChanged(String id, int state);
}
