/*
 * Holds one waiting upload's sender, start time, context, channel type and callback until a data
 * channel is chosen. switchChannel is then called with the handler and an outcome. On success it
 * logs the time spent selecting and passes channel, context, callback and handler to the sender.
 * On failure it gives the callback code 410003 with a message saying it cannot switch to the data
 * network.
 */
package app.media;

import android.content.Context;

import app.mk.bootstrap.AdapterHolder;

import app.upload.UploadRequest;

public final class ChannelSwitch {

    public final UploadRequest sender;
    public final long startTime;
    public final Context context;
    public final int channelType;
    public final AdapterHolder callback;

    public ChannelSwitch(UploadRequest sender, long startTime, Context context, int channelType, AdapterHolder callback) {
        this.sender = sender;
        this.startTime = startTime;
        this.context = context;
        this.channelType = channelType;
        this.callback = callback;
    }

    public final void switchChannel(Object handler, boolean success) {
        AdapterHolder fullChannel = callback;
        int channel = channelType;
        if (success) {
            // Elapsed time since construction: a startTime of 1000 and a clock reading of 1250 log
            // a cost of 250ms.
            long timeCost = System.currentTimeMillis() - startTime;
            LogUtil logger = LogUtil.getInstance();
            String msg = "select Data Channel cost:" + timeCost + "ms";
            logger.getClass();
            LogUtil.info(msg);
            sender.send(channel, context, fullChannel, handler);
        } else {
            fullChannel.handleResponse(channel, 410003, "无法切换至数据网络");
        }
    }
}
