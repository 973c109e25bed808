/*
 * Lite Builder with no added members; Text's NEW_BUILDER case creates it around Text's default
 * instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TextBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public TextBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
