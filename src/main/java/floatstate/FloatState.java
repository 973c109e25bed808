package floatstate;

import data.MessageData;

/** Shared state of the tracker debug float window. */
public final class FloatState {
    public static final MessageData messageData = new MessageData();
}
