// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.push.msg;

/** One pass-through (data) message as the SDK hands it to {@code PushMessageReceiver.onReceivePassThroughMessage}. */
public class MoMessage {
    public String id;
    /** Package the message is addressed to. */
    public String toPkg;
    /** Arrival time, epoch milliseconds. */
    public Long time;
    /** Channel it came through: {@code PhotonPushManager.TYPE_*}. */
    public int type;
    public String text;

    public MoMessage() {
    }
}
