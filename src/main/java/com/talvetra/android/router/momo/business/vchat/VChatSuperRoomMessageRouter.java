/*
 * Declares room message storage and file upload. Messages travel as Object and lists as List<?>,
 * so callers cast them to the concrete type. uploadFile receives both nested interfaces, a
 * DoUploadHandler and an UploadCallBack, together with an int unitSize.
 */
package com.talvetra.android.router.momo.business.vchat;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public interface VChatSuperRoomMessageRouter {
    void deleteMessage(Object msg);

    void updateMessagesIgnore(String vid);

    void deleteAllVChatHongbaoMessages(String vid);

    Object getMessage(String vid, String momoid);

    List<?> findMessage(String vid, int start, boolean isUp, int count);

    void updateMessagesStatus(String vid, String[] momoids, int status);

    void updateStatus(Object msg);

    long getUploadBlockSize(Object file, long uploadedSize);

    /**
     * Declared to throw Exception, as doUpload is too, so callers must catch or propagate it.
     */
    String uploadFile(File packedFile, long size, String key, UploadCallBack callBack, DoUploadHandler uploadHandler, int unitSize) throws Exception;

    void saveMessage(Object msg);

    Object parseVChatMessage(Bundle b);

    List<?> parseVChatMessageList(Bundle b);

    interface DoUploadHandler {
        /**
         * Receives a ByteArrayOutputStream, the key and two longs named start and blockSize, and
         * returns a String.
         */
        String doUpload(ByteArrayOutputStream baos, String key, long start, long blockSize) throws Exception;
    }

    interface UploadCallBack {
        void onProgressUpdate(long pro);
    }
}
