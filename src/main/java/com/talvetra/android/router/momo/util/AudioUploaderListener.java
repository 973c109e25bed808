/*
 * Single callback that reports an audio upload result, with an errorText alongside the
 * identifiers.
 */
package com.talvetra.android.router.momo.util;

public interface AudioUploaderListener {
    void onResult(String fileName, String fileAddress, long id, String audioId, int playTime, String errorText);
}
