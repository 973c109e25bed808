/*
 * Declares two ways to upload a user's video file from an Activity, each reporting its outcome to
 * an UploadVideoCallback. The second also takes a map of string parameters.
 */
package com.talvetra.android.router.momo.util;

import android.app.Activity;

import java.io.File;
import java.util.HashMap;

public interface UploadVideoRouter {
    void uploadUserVideo(Object tag, Activity activity, File videoFile
            , float progress, UploadVideoCallback callback);

    void uploadUserVideoWithParam(HashMap<String, String> params, Object tag, Activity activity
            , File videoFile, float progress, UploadVideoCallback callback);
}
