/*
 * Contract for locating application directories and files; most getters return File objects, but
 * the moment and QChat getters return String paths. getDir, getTalvetraDir and getApkDownloadFile
 * take an argument naming what to resolve, and the rest take none.
 */
package com.talvetra.android.router.momo;

import java.io.File;

public interface DirRouter {

    /**
     * Takes a sub-directory name; getTalvetraDir takes a sub-path the same way.
     */
    File getDir(String subDir);

    File getLuaViewDir();

    File getImageCacheDir();//图片缓存目录

    File getPublicCacheDir();

    File getBufferedMusicHome();

    File getBufferedVChatMusicHome();

    File getBufferedVChatAtmosphereHome();

    File getSdcardEmoteHome();

    File getApkDownloadFile(String name);

    File getInnerUserHome();

    /**
     * This is one of the two getters here that return a String path; the other is getQChatPath.
     */
    String getMomentPath();

    File getTempHome();

    /**
     * vchat根目录
     */
    File getVChatRootDir();

    File getGoldWorkerResourceHome();

    File getBusinessTeamResourceHome();

    /*礼物动效的目录*/
    File getGiftVideoEffectHome();

    /*锦鲤资源目录*/
    File getVChatKoiResourceHome();

    /*立即聊天的目录*/
    File getQuickChatAnimVideoHome();

    /**
     * 获取应用的根目录
     */
    File getAppHome();

    File getTalvetraDir(String subPath);

    /**
     * 相机目录
     */
    File getCameraHome();

    String getQChatPath();
}
