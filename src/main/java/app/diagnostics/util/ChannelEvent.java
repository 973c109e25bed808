package app.diagnostics.util;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelEvent {
    public final String key;
    public final Object value;

    /**
     * The argument order is value first, then key. Only null, Number, String, JSONObject,
     * JSONArray and Boolean are accepted, and any other type throws IllegalArgumentException.
     */
    public ChannelEvent(Object obj, String str) {
        this.key = str;
        if (obj != null && !(obj instanceof Number) && !(obj instanceof String) && !(obj instanceof JSONObject) && !(obj instanceof JSONArray) && !(obj instanceof Boolean)) {
            throw new IllegalArgumentException("value class is not supported");
        }
        this.value = obj;
    }

    /**
     * These factories fix the key name, so every event of one kind uses the same key.
     */
    public static ChannelEvent ofAction(String str) {
        return new ChannelEvent(str, "action");
    }

    public static ChannelEvent ofCategory(String str) {
        return new ChannelEvent(str, "category");
    }

    public static ChannelEvent ofErrorMsg(String str) {
        return new ChannelEvent(str, "errorMsg");
    }

    public static ChannelEvent ofInfo(String str) {
        return new ChannelEvent(str, "info");
    }

    public static ChannelEvent ofMsg(String str) {
        return new ChannelEvent(str, "msg");
    }

    public static ChannelEvent ofUrl(String str) {
        return new ChannelEvent(str, "url");
    }
}
