package prefs;

import io.flutter.plugin.common.StandardMessageCodec;

/** The shared codec of the channels that carry only standard values (ApiProvider index 16). */
public final class ChatType extends StandardMessageCodec {
    public static final ChatType INSTANCE = new ChatType();

    private ChatType() {
    }
}
