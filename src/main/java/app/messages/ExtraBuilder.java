/*
 * Lite Builder with no added members, constructed around whatever GeneratedMessageLite instance
 * the caller passes in.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExtraBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ExtraBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
