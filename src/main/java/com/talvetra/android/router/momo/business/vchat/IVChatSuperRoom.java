/*
 * Read-only view of a room's attributes. VChatMiscRouter returns it from getVChatSuperRoom and
 * accepts it in updateVChatSuperRoom, and SimpleVChatSuperRoom implements it.
 */
package com.talvetra.android.router.momo.business.vchat;

public interface IVChatSuperRoom {

    /**
     * 获取群的缩略图URL
     */
    String getCover();

    /**
     * 获取群创始人ID
     */
    String getFounderMomoid();

    /**
     * 获取群创始人名称
     */
    String getFounderName();

    /**
     * 获取群名称
     */
    String getName();

    /**
     * 获取群通知模式
     */
    int getNotifyMode();

    /**
     * 获取创建时间
     */
    long getRoomCreateTime();

    /**
     * 获取版本号
     */
    long getVersion();

    /**
     * 获取群VID
     */
    String getVid();
}
