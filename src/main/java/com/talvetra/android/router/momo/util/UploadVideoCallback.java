/*
 * Receives an upload's outcome: the resulting video key on success, or the exception on failure.
 */
package com.talvetra.android.router.momo.util;

public interface UploadVideoCallback {
    void onUploadSuc(String videoKey);

    void onUploadFail(Exception exception);
}
