/*
 * Mutable record of a user seen nearby: id, name, avatar URL, online status and the time it was
 * fetched. The only constructor takes all five values, and each value also has its own setter.
 */
package com.talvetra.android.router.momo.bean;

import java.util.Date;

public final class NearbyUser {
    private String avatarUrl;
    /**
     * The Date is stored as passed in and returned as is, so later changes a caller makes to that
     * Date object show up here.
     */
    private Date fetchTime;
    private String momoid;
    private String name;
    private int onlineStatus;

    /**
     * No argument is checked; null strings and a null fetchTime are accepted.
     */
    public NearbyUser(String momoid, String name, String avatarUrl, int onlineStatus, Date fetchTime) {
        this.momoid = momoid;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.onlineStatus = onlineStatus;
        this.fetchTime = fetchTime;
    }


    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final Date getFetchTime() {
        return fetchTime;
    }

    public final String getMomoid() {
        return momoid;
    }

    public final String getName() {
        return name;
    }


    public final int getOnlineStatus() {
        return onlineStatus;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setFetchTime(Date fetchTime) {
        this.fetchTime = fetchTime;
    }

    public final void setMomoid(String momoid) {
        this.momoid = momoid;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
