/*
 * Declares setting calls that mix getters returning a String or a boolean with void actions. Some
 * actions take a primitive argument, such as a watermark position, a video switch or an intimacy
 * switch value.
 */
package com.talvetra.android.router.momo.business.setting;

public interface FunSettingRouter {

    String getAudioType();

    void showAudioSortDialog();

    void saveKeyWaterMark(int position);

    void changeVideoSetting(boolean isOpen);

    boolean switchWaterMaskOpen();

    boolean supportNightModel();

    void gotoBgSetting();

    void changeIntimacySwitch(int intimacySwitch);

    void handleDelMsg();

    void handleSyncMsg();

    String getCurrentStatus();

}
