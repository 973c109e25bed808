/*
 * Contract for chat helpers: getters that return broadcast key names, a status-update action and
 * message status strings, plus image compression and thumbnail generation, current-user fields,
 * notification removal and chat stack control.
 */
package com.talvetra.android.router.momo;

import android.content.Context;

import java.io.File;

import config.ClientConfig;

public interface UniRouter {

    void gotoChatAlbumSelect(Context context, int selectCount);

    /**
     * 跳转广播中的key名
     */
    String getKEY_REMOTE_ID();

    /****************************************************
     *
     *
     * 广播中的key名
     *
     *
     ****************************************************/

    String getKEY_MSG_STATUS();

    String getKEY_MSGID();

    String getKey_MessageArray();

    String getKey_MessageId();

    String getKey_RemoteId();

/****************************************************
     *
     * 消息的类型 广播中发送状态的
     *
     ****************************************************/

    String getACTION_MSG_STATUS_UPDATE();

    String getMsgStatus_Success();

    String getMsgStatus_Failed();

    String getMsgStatus_Distance();

    String getMsgStatus_Sending();

    String getMsgStatus_Readed();

    String getMsgStatus_Failed_Harass();

    /**
     * Unlike CompressUtilsRouter.compress, the middle arguments here are an output path, a width
     * and a height, not a filter, a quality and a layer.
     */
    String compress(String path, String newPath, int w, int h, Context context);

    boolean isUniverseWhite();

    boolean showTab4Universe();

    String getUniCurrentUserId();

    String getUniCurrentUserName();

    String getUniCurrentUserAvatar();

    void removeIMNotify();

    void removeInteractionNotify();


    boolean finishUniChatInStack(String chatStr);

    void updateUniBubble();

    void updateUniUser(ClientConfig clientConfig);

    /**
     * Takes the source file, a temp name, a target width with a flag for scaling by that width, a
     * quality and a further tmp string.
     */
    File generateThumbnail(File origin, String tmpName, int targetWidth, boolean scaleWidth, int quality, String tmp);
}
