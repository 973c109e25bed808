/*
 * Lite Builder with no added members; Bean's NEW_BUILDER case creates it around Bean's default
 * instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BeanBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BeanBuilder(GeneratedMessageLite message){
        super(message);
    }
}
