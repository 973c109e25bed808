/*
 * Static table built once at class load. It maps four assembled-push MessageData channels to their
 * own ChannelClient, each constructed with 25. Any other MessageData has no entry and get returns
 * null for it.
 */
package app.push;

import java.util.HashMap;

import channel.ChannelClient;

public abstract class PushChannelConfig {
    
    public static final HashMap<MessageData, ChannelClient> channelConfigs;
    
    static {
        (channelConfigs = new HashMap<MessageData, ChannelClient>()).put(MessageData.ASSEMBLE_PUSH_HUAWEI, new ChannelClient(25));
        PushChannelConfig.channelConfigs.put(MessageData.ASSEMBLE_PUSH_FCM, new ChannelClient(25));
        PushChannelConfig.channelConfigs.put(MessageData.ASSEMBLE_PUSH_COS, new ChannelClient(25));
        PushChannelConfig.channelConfigs.put(MessageData.ASSEMBLE_PUSH_FTOS, new ChannelClient(25));
    }
}
