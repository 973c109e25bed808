/*
 * Audio contract: setting up configuration, downloading a user's description audio to a File (this
 * may throw any Exception), removing that audio, and uploading audio through an AudioUploader.
 */
package com.talvetra.android.router.momo.util;

import java.io.File;

public interface AudioRouter {

    void initAudioConfig();

    File downloadUserDescAudio(String fileName, String url) throws Exception;

    /**
     * 移除用户语音签名文件
     */
    void removeUserAudioDesc();

    /**
     * 语音上传
     * @param uploader
     * @param useAESUpload
     * @param mode
     */
    void uploadAudio(final AudioUploader uploader, boolean useAESUpload, final int mode);
}
