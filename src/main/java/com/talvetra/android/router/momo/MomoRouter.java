/*
 * Contract for app-wide services: user agent strings, version and channel data, device ids and
 * cookies, mode flags, and navigation and dialog helpers. It also keeps a registry of listeners
 * for app enter and exit, keyed by token.
 */
package com.talvetra.android.router.momo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.File;

import dialog.DialogWrapper;

public interface MomoRouter {
    /**
     * 获取用户表示
     */
    String getUserAgent();

    /**
     * 获取web用户表示
     */
    String getWebUserAgent();

    /**
     * 获取h5容器的ua
     */
    String getMKUserAgent();

    String getVersionName();

    int getVersionCode();

    String getChannel();

    boolean isPublicTest();// 是否是公测版本

    boolean isDebugAlphaOrBetaVersion();// 是否是其他型号的发布版本

    String getCookie();

    String getDeviceId();

    boolean enableWebDns();

    String getAppName();

    String getPackageName();

    String getFileProviderName();

    int getBaseVersionCode();

    boolean checkApkIsInstalled(String packageName);

    /**
     * 获取系统总内存
     */
    long getTotalMemory();

    void dispatchMessage(Bundle bundle, String destPackage);

    /**
     * Listeners are stored by token, so removeMomoApplicationEventListener must get the same token
     * string that was used here.
     */
    void addMomoApplicationEventListener(String token, MomoApplicationEventListener listener);

    void removeMomoApplicationEventListener(String token);

    void setLiveMute(boolean isMute);

    String getSafeDeviceIdForLive();

    void asyncWatchIMService();

    File getAppCacheDir();

    Activity getTopActivity();

    void gotoMainActivity(Context context, int tabIndex);

    /**
     * The boolean reports how showing the wrapped dialog on the given activity turned out.
     */
    boolean showDialogOnOldActivity(Activity activity, DialogWrapper chatType);

    boolean isGuestMode();//是否处于游客模式
    //是否处于青少年模式

    boolean isTeenMode();

    boolean isTeenModeEnable();//是否能进入青少年模式

    boolean isHideMode();

    String getOaid();

    /**
     * Gets the enter and exit calls once it has been added through
     * addMomoApplicationEventListener.
     */
    public interface MomoApplicationEventListener {
        public void onAppEnter();

        public void onAppExit();
    }
}
