package com.talvetra.android.router.momo.util;

import android.content.Context;

/**
 * The status values for getDarkSetStatus and changeDarkMode are plain ints, and this interface
 * defines no constants for them.
 */
public interface DarkUtilRouter {
    /**
     * 是否白天黑夜主题切换
     *
     * @return
     */
    boolean isAppDarkTheme();

    /**
     * 是否白天黑夜主题切换
     * 不刷新Activity
     *
     * @param activity
     * @return
     */
    boolean isActDarkTheme(Context activity);

    /**
     * 直接根据系统资源判断是否为白天黑夜模式
     * 不刷新Activity
     *
     * @return
     */
    boolean isSysDarkTheme();

    /**
     * 当前黑夜模式设置状态
     *
     * @return
     */
    int getDarkSetStatus();

    /**
     * 切换模式
     *
     * @param darkStatus
     */
    void changeDarkMode(int darkStatus);


}
