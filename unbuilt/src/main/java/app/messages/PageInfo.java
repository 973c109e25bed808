/*
 * Holds a protobuf-lite message with a name string, a page size int and a timestamp long as fields
 * 1, 2 and 3. dynamicMethod, dispatched on EnumCaseMap's labels, serves construction,
 * default-instance and builder requests, Visitor merging, parsing and parser creation.
 * getSerializedSize and writeTo both skip any field left at its default (empty string or zero), so
 * the two must stay in step. RequestEnvelope parses this type as its field-2 message.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite.Visitor;
import java.io.IOException;

final public class PageInfo extends GeneratedMessageLite<PageInfo, PageInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Created lazily by case 8 of dynamicMethod. It is volatile so that a thread's unlocked null
   * check sees a parser published by another thread.
   */
  public volatile static DefaultInstanceBasedParser PARSER;

  /**
   * Shared prototype returned by cases 2 and 7 and used to seed builders and the parser; the
   * static block below makes it immutable.
   */
  public static final PageInfo DEFAULT_INSTANCE = new PageInfo();

  public int pageSize_;

  public long timestamp_;

  /**
   * Starts as the empty string rather than null, because the merge, size and write code all call
   * isEmpty on it.
   */
  public String name_ = "";

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    // case labels come from EnumCaseMap
    switch (EnumCaseMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      case 1: {
        return new PageInfo();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new PageInfoBuilder(DEFAULT_INSTANCE);
      }
      // Merges o into this message: name_, pageSize_ and timestamp_ are each replaced by what the
      // visitor returns, given both values and whether each side is non-default. v.k takes each
      // flag before its value, unlike the other two calls.
      case 5: {
        Visitor v = (Visitor) arg0;
        PageInfo o = (PageInfo) arg1;
        name_ = v.g(name_, o.name_,
            !name_.isEmpty(), !o.name_.isEmpty());
        pageSize_ = v.n(pageSize_, o.pageSize_, pageSize_ != 0, o.pageSize_ != 0);
        timestamp_ = v.k(timestamp_ != 0, timestamp_, o.timestamp_ != 0, o.timestamp_);
        return this;
      }
      // Reads tags until one is 0 or input.s(tag) returns false. When the loop ends, control falls
      // through into case 7 and the method returns DEFAULT_INSTANCE.
      case 6: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

        boolean done = false;
        while (!done) {
          try {
            int tag = input.p();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 × 8 + 2). Tags 16 and 24 are fields 2 and 3
              // with wire type 0 (2 × 8 and 3 × 8). A later occurrence of a field overwrites the
              // earlier value.
              case 10: {
                name_ = input.o();
                break;
              }
              case 16: {
                pageSize_ = input.k();
                break;
              }
              case 24: {
                timestamp_ = input.m();
                break;
              }
              // Any tag not listed above goes to input.s, and a false result stops the loop.
              default: {
                if (!input.s(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures leave as unchecked exceptions. An IOException is first wrapped in an
            // InvalidProtocolBufferException that carries its message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage(), 0));
          } finally {
          }
        }
      }
      case 7: {
        return DEFAULT_INSTANCE;
      }
      case 8: {
        // The second null check under the class lock keeps two threads that both saw null from
        // each creating a parser.
        if (PARSER == null) {
          synchronized (PageInfo.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public final int getSerializedSize() {
    // A value of -1 means not yet computed. Any other value is returned as is, without recounting
    // the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Adds a term only for fields that writeTo also writes, under the same conditions, so the
    // total matches the bytes produced.
    if (!name_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .m(1, name_);
    }
    if (pageSize_ != 0) {
      size += CodedOutputStream
        .o(2) + CodedOutputStream.j(pageSize_);
    }
    if (timestamp_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .k(3, timestamp_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Writes fields in number order 1, 2, 3, each only when it differs from its default.
    if (!name_.isEmpty()) {
      output.F(1, name_);
    }
    if (pageSize_ != 0) {
      output.B(2, pageSize_);
    }
    if (timestamp_ != 0) {
      output.J(3, timestamp_);
    }
  }

}
