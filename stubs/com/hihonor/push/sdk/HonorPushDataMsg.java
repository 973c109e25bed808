// Stand-in for the Honor push SDK (a device push service, not served): not Honor's code; only the members this app calls; no push connection.
package com.hihonor.push.sdk;

/** A pass-through push message: its id and its data text. */
public class HonorPushDataMsg {
    private long msgId;
    private String data;

    public HonorPushDataMsg(long msgId, String data) {
        this.msgId = msgId;
        this.data = data;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getData() {
        return data;
    }
}
