/*
 * Builder for RequestEnvelope. The constructor casts the given instance to RequestEnvelope, so
 * passing another message type throws ClassCastException.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

final public class RequestEnvelopeBuilder extends GeneratedMessageLite.Builder<RequestEnvelope, RequestEnvelopeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

  public RequestEnvelopeBuilder(GeneratedMessageLite instance) {
    super((RequestEnvelope) instance);
  }
}
