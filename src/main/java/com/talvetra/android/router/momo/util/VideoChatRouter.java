/*
 * Declares two argument-free video chat callbacks, onVideoRelease and onVideoBusy.
 */
package com.talvetra.android.router.momo.util;

public interface VideoChatRouter {

    void onVideoRelease();

    void onVideoBusy();
}
