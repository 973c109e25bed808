package app.mk.bootstrap;

import org.json.JSONObject;

/** A JSON object of a channel-info report that knows its encoded size. */
public final class PackedJsonObject extends JSONObject {
    public int estimatedSize() {
        return toString().length();
    }
}
