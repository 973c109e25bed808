package client;

import java.util.Map;

/** What ChannelInvoker hands each message to: two strings, the type code ("MC", "MV" or the message's) and a map. */
public interface ChannelClient {
    void dispatch(String first, String second, String typeCode, Map<String, Object> params);
}
