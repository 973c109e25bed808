/*
 * One-method contract whose only member is a boolean check that takes no parameters.
 */
package com.talvetra.android.router.momo.util;

public interface MMFileRouter {


    /**
     * 检测是否安装了文件管理，如果没有安装，被弹窗引导用户安装，并返回 false
     */
    boolean isInstalled();
}
