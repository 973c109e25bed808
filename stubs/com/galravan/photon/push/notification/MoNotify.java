// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.push.notification;

import java.util.Map;

/** One notification message; the field types are those its readers take them as. */
public class MoNotify {
    public String id;
    public String toPkg;
    public String type;
    public String title;
    public String desc;
    public String action;
    public long actionType;
    public String icon;
    public long sound;
    public String soundType;
    public long backgroundShow;
    public long vibrate;
    public long light;
    public Long time;
    public Long showTime;
    public Long showExpire;
    public Boolean popNotify;
    public Boolean autoCancel;
    public String channelId;
    public long logType;
    public long multi;
    public Map data;

    public MoNotify() {
    }
}
