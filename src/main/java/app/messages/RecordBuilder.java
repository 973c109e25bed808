/*
 * Lite Builder with no added members; Record's NEW_BUILDER case creates it around Record's default
 * instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public RecordBuilder(GeneratedMessageLite message){
        super(message);
    }
}
