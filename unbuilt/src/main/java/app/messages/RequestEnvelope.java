/*
 * Carries a priority number plus at most one of twelve nested messages in value. The field number
 * of that message, 2 to 13, is kept in valueCase_, with 0 meaning none is set. dynamicMethod is
 * dispatched through OneofCaseMap's labels and handles construction, Visitor merging, parsing from
 * a CodedInputStream and parser creation. getSerializedSize and writeTo emit the same fields in
 * field-number order. valueCase_ and the runtime type of value must agree, because every read of
 * value casts it according to valueCase_.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MergeFromVisitor;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite.Visitor;
import java.io.IOException;

final public class RequestEnvelope extends GeneratedMessageLite<RequestEnvelope, RequestEnvelopeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Created lazily by case 8. It is volatile so that the unlocked first null check sees a parser
   * another thread has published.
   */
  public volatile static DefaultInstanceBasedParser PARSER;

  /**
   * Prototype returned by cases 2 and 7, passed to each new builder and parser, and frozen by
   * makeImmutable in the static block.
   */
  public static final RequestEnvelope DEFAULT_INSTANCE = new RequestEnvelope();

  /**
   * Holds the one nested message that is set and starts null. Its runtime type must match the cast
   * that valueCase_ selects in getSerializedSize, writeTo and the parse loop; for example,
   * valueCase_ 8 requires a PageIndex.
   */
  public Object value;
  /**
   * Field 1. A value of 0 counts as unset and is neither sized nor written.
   */
  public int priority_;
  /**
   * Field number of the message in value, from 2 to 13, or 0 when none is set. The parse loop sets
   * it to the field number of the tag it has just read.
   */
  public int valueCase_ = 0;

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Parses a whole byte array into a RequestEnvelope, using DEFAULT_INSTANCE as the prototype for
   * the message type.
   */
  public static RequestEnvelope fromBytes(byte[] bytes)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    // case labels come from OneofCaseMap
    switch (OneofCaseMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
      // Labels follow OneofCaseMap's table: 1 makes a new empty message, 2 and 7 return the shared
      // default, 3 returns null, 4 makes a builder seeded with the default, 5 merges, 6 parses and
      // 8 supplies the parser.
      case 1: {
        return new RequestEnvelope();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new RequestEnvelopeBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        Visitor v = (Visitor) arg0;
        RequestEnvelope o = (RequestEnvelope) arg1;
        // Merges another RequestEnvelope o into this one through visitor v. priority_ is handed
        // over with flags saying whether each side is non-zero.
        priority_ = v.n(priority_, o.priority_, priority_ != 0, o.priority_ != 0);
        // ValueCases value of the other message's set field; 13 when none is set
        int otherCase = o.valueCase_;
        // Field numbers 2 to 13 are shifted down by one, so an o.valueCase_ of 5 gives a caseValue
        // of 4. Any other non-zero number gives 0.
        int caseValue;
        if (otherCase != 0) {
          switch (otherCase) {
            case 2:
              caseValue = 1;
              break;
            case 3:
              caseValue = 2;
              break;
            case 4:
              caseValue = 3;
              break;
            case 5:
              caseValue = 4;
              break;
            case 6:
              caseValue = 5;
              break;
            case 7:
              caseValue = 6;
              break;
            case 8:
              caseValue = 7;
              break;
            case 9:
              caseValue = 8;
              break;
            case 10:
              caseValue = 9;
              break;
            case 11:
              caseValue = 10;
              break;
            case 12:
              caseValue = 11;
              break;
            case 13:
              caseValue = 12;
              break;
            default:
              caseValue = 0;
              break;
          }
        } else {
          caseValue = 13;
        }
        // Each branch n from 0 to 11 passes v.m this message's value, o.value and whether this
        // message's own valueCase_ equals n + 2. Branch 12 passes v.c only whether this message
        // has any field set.
        switch (ValueCases.ordinalOf(caseValue)) {
          case 0: {
            value = v.m(value, o.value, valueCase_ == 2);
            break;
          }
          case 1: {
            value = v.m(value, o.value, valueCase_ == 3);
            break;
          }
          case 2: {
            value = v.m(value, o.value, valueCase_ == 4);
            break;
          }
          case 3: {
            value = v.m(value, o.value, valueCase_ == 5);
            break;
          }
          case 4: {
            value = v.m(value, o.value, valueCase_ == 6);
            break;
          }
          case 5: {
            value = v.m(value, o.value, valueCase_ == 7);
            break;
          }
          case 6: {
            value = v.m(value, o.value, valueCase_ == 8);
            break;
          }
          case 7: {
            value = v.m(value, o.value, valueCase_ == 9);
            break;
          }
          case 8: {
            value = v.m(value, o.value, valueCase_ == 10);
            break;
          }
          case 9: {
            value = v.m(value, o.value, valueCase_ == 11);
            break;
          }
          case 10: {
            value = v.m(value, o.value, valueCase_ == 12);
            break;
          }
          case 11: {
            value = v.m(value, o.value, valueCase_ == 13);
            break;
          }
          case 12: {
            v.c(valueCase_ != 0);
            break;
          }
        }

        // Only the MergeFromVisitor updates valueCase_, and only when o has a field set, so
        // merging an empty o keeps this message's choice. This step must come after the value
        // switch, because that switch compares against this message's valueCase_ as it stood
        // before the merge.
        if (v == MergeFromVisitor.INSTANCE) {
          int oneofCase = o.valueCase_;
          if (oneofCase != 0) {
            valueCase_ = oneofCase;
          }

        }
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
              // Tag 8 is field 1 with wire type 0 (1 × 8 + 0). A repeated occurrence overwrites
              // priority_.
              case 8: {
                priority_ = input.k();
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 × 8 + 2). If value already holds a field-2
              // message, its builder is taken before value is replaced, and the newly parsed
              // message is merged into it, so two field-2 records combine. If value held any other
              // field, the new PageInfo simply replaces it.
              case 18: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 2) {
                  builder = ((PageInfo) value).toBuilder();
                }
                // From here value holds only the freshly parsed message. The next steps fold it
                // into the earlier one when a builder was taken.
                value = input.g(PageInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((PageInfo) value);
                  value = builder.buildPartial();
                }
                // valueCase_ is updated only after value holds the new message, so the pair agrees
                // again when the case ends.
                valueCase_ = 2;
                break;
              }
              // Tag 26 = 3 × 8 + 2: the same replace-or-merge handling for a Message3 in field 3.
              case 26: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 3) {
                  builder = ((Message3) value).toBuilder();
                }
                value = input.g(Message3.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Message3) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 3;
                break;
              }
              // Tag 34 = 4 × 8 + 2, for a Message4 in field 4.
              case 34: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 4) {
                  builder = ((Message4) value).toBuilder();
                }
                value = input.g(Message4.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Message4) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 4;
                break;
              }
              // Tag 42 = 5 × 8 + 2, for a Text in field 5.
              case 42: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 5) {
                  builder = ((Text) value).toBuilder();
                }
                value = input.g(Text.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Text) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 5;
                break;
              }
              // Tag 50 = 6 × 8 + 2, for a Bean in field 6.
              case 50: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 6) {
                  builder = ((Bean) value).toBuilder();
                }
                value = input.g(Bean.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Bean) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 6;
                break;
              }
              case 58: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 7) {
                  builder = ((Message7) value).toBuilder();
                }
                value = input.g(Message7.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Message7) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 7;
                break;
              }
              // Tag 66 = 8 × 8 + 2, for a PageIndex in field 8.
              case 66: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 8) {
                  builder = ((PageIndex) value).toBuilder();
                }
                value = input.g(PageIndex.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((PageIndex) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 8;
                break;
              }
              case 74: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 9) {
                  builder = ((Message9) value).toBuilder();
                }
                value = input.g(Message9.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Message9) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 9;
                break;
              }
              case 82: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 10) {
                  builder = ((Message10) value).toBuilder();
                }
                value = input.g(Message10.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Message10) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 10;
                break;
              }
              // Tag 90 = 11 × 8 + 2, for an Extra in field 11.
              case 90: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 11) {
                  builder = ((Extra) value).toBuilder();
                }
                value = input.g(Extra.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Extra) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 11;
                break;
              }
              // Tag 98 = 12 × 8 + 2, for a Record in field 12.
              case 98: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 12) {
                  builder = ((Record) value).toBuilder();
                }
                value = input.g(Record.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Record) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 12;
                break;
              }
              // Tag 106 = 13 × 8 + 2, for a Message13 in field 13, the highest valueCase_.
              case 106: {
                GeneratedMessageLite.Builder builder = null;
                if (valueCase_ == 13) {
                  builder = ((Message13) value).toBuilder();
                }
                value = input.g(Message13.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (builder != null) {
                  builder.mergeFrom((Message13) value);
                  value = builder.buildPartial();
                }
                valueCase_ = 13;
                break;
              }
              // Any tag not listed above goes to input.s, and a false result ends the loop.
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
          synchronized (RequestEnvelope.class) {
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
    // A value of -1 means not yet computed. Any other value is returned without recounting the
    // fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // priority_ is counted only when non-zero, matching writeTo.
    if (priority_ != 0) {
      size += CodedOutputStream
        .o(1) + CodedOutputStream.j(priority_);
    }
    // valueCase_ holds one number, so at most one of the twelve branches below adds to size, and
    // with valueCase_ 0 only priority_ counts. Each branch casts value to the same type writeTo
    // uses for that field.
    if (valueCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .l(2, (PageInfo) value);
    }
    if (valueCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .l(3, (Message3) value);
    }
    if (valueCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .l(4, (Message4) value);
    }
    if (valueCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .l(5, (Text) value);
    }
    if (valueCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .l(6, (Bean) value);
    }
    if (valueCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .l(7, (Message7) value);
    }
    if (valueCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .l(8, (PageIndex) value);
    }
    if (valueCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .l(9, (Message9) value);
    }
    if (valueCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .l(10, (Message10) value);
    }
    if (valueCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .l(11, (Extra) value);
    }
    if (valueCase_ == 12) {
      size += com.google.protobuf.CodedOutputStream
        .l(12, (Record) value);
    }
    if (valueCase_ == 13) {
      size += com.google.protobuf.CodedOutputStream
        .l(13, (Message13) value);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Writes priority_ as field 1 and then the single set message under the field number stored in
    // valueCase_; for example, valueCase_ 6 writes value as a Bean in field 6. These conditions
    // must mirror getSerializedSize.
    if (priority_ != 0) {
      output.B(1, priority_);
    }
    if (valueCase_ == 2) {
      output.D(2, (PageInfo) value);
    }
    if (valueCase_ == 3) {
      output.D(3, (Message3) value);
    }
    if (valueCase_ == 4) {
      output.D(4, (Message4) value);
    }
    if (valueCase_ == 5) {
      output.D(5, (Text) value);
    }
    if (valueCase_ == 6) {
      output.D(6, (Bean) value);
    }
    if (valueCase_ == 7) {
      output.D(7, (Message7) value);
    }
    if (valueCase_ == 8) {
      output.D(8, (PageIndex) value);
    }
    if (valueCase_ == 9) {
      output.D(9, (Message9) value);
    }
    if (valueCase_ == 10) {
      output.D(10, (Message10) value);
    }
    if (valueCase_ == 11) {
      output.D(11, (Extra) value);
    }
    if (valueCase_ == 12) {
      output.D(12, (Record) value);
    }
    if (valueCase_ == 13) {
      output.D(13, (Message13) value);
    }
  }

}
