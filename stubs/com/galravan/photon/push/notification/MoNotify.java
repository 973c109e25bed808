// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.push.notification;

import java.util.Map;

/**
 * One notification message; the field types are those its readers take them as. The numeric ones are boxed, as
 * the app hands them over (null when Dart left them out), and start at 0 like the SDK's own.
 */
public class MoNotify {
    public String id;
    public String toPkg;
    public String type;
    public String title;
    public String desc;
    public String action;
    public Long actionType = 0L;
    public String icon;
    public Long sound = 0L;
    public String soundType;
    public Long backgroundShow = 0L;
    public Long vibrate = 0L;
    public Long light = 0L;
    public Long time;
    public Long showTime;
    public Long showExpire;
    public Boolean popNotify;
    public Boolean autoCancel;
    public String channelId;
    public Long logType = 0L;
    public Long multi = 0L;
    public Map data;

    public MoNotify() {
    }
}
