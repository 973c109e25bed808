/*
 * Builder for PageInfo. Its constructor casts the given instance to PageInfo, so any other message
 * type fails there.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

final public class PageInfoBuilder extends GeneratedMessageLite.Builder<PageInfo, PageInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

  public PageInfoBuilder(GeneratedMessageLite instance) {
    super((PageInfo) instance);
  }
}
