/*
 * Plain IVChatSuperRoom implementation backed by eight private fields, each returned unchanged by
 * its matching getter.
 */
package com.talvetra.android.router.momo.business.vchat;

public class SimpleVChatSuperRoom implements IVChatSuperRoom {
    /**
     * Kept as long to match getRoomCreateTime and getVersion. Under Java field defaults, an unset
     * number reads as 0 and an unset String reads as null.
     */
    private long roomCreateTime;
    private long version;

    private String cover;
    private String founderMomoid;
    private String founderName;
    private String name;
    private String vid;
    private int notifyMode;

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public String getFounderMomoid() {
        return founderMomoid;
    }

    @Override
    public String getFounderName() {
        return founderName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getNotifyMode() {
        return notifyMode;
    }

    @Override
    public long getRoomCreateTime() {
        return this.roomCreateTime;
    }

    @Override
    public long getVersion() {
        return this.version;
    }

    @Override
    public String getVid() {
        return this.vid;
    }
}
