/*
 * Contract to start the sound and video service in the foreground and to stop it.
 */
package com.talvetra.android.router.momo;

public interface SoundVideoServiceRouter {

    void startForegroundService();

    void stopService();
}
