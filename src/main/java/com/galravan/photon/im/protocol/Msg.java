/*
 * Holds one chat message as a protocol-buffers lite message: at most one payload out of seven
 * kinds, the id, time, fr and to scalars, and two string-to-string maps. A built Msg is treated as
 * fixed. Its mutators are private and are called from the nested Builder, which runs copyOnWrite
 * before each change. The payload is a oneof kept as the pair dataCase_ and data_, so every typed
 * accessor checks dataCase_ before casting data_. Bytes come in through the static parseFrom
 * family, which hands DEFAULT_INSTANCE to the library, which then calls dynamicMethod to create
 * and fill an instance; bytes go out through getSerializedSize and writeTo, which test the same
 * fields in the same way.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Extends GeneratedMessageLite, whose shared machinery (parse entry points, builders, the memoized
 * size) calls back into dynamicMethod for the work specific to this class.
 */
public final class Msg extends GeneratedMessageLite
        implements MsgOrBuilder
{

    /**
     * Field numbers on the wire. Payload kinds use 1 to 7, the same values stored in dataCase_ and
     * DataCase; the scalars use 51 to 54 and the maps 100 and 101. A tag seen while parsing is the
     * number shifted left three bits plus the wire type, so IMAGE 3 with length-delimited type 2
     * gives 26, and TIME 52 with varint type 0 gives 416.
     */
    public static final   int                          AUDIO_FIELD_NUMBER = 4;
    public static final   int                          EXTRA_FIELD_NUMBER = 100;
    public static final   int                          FILE_FIELD_NUMBER = 6;
    public static final   int                          FR_FIELD_NUMBER = 53;
    public static final   int                          ID_FIELD_NUMBER = 51;
    public static final   int                          IMAGE_FIELD_NUMBER = 3;
    public static final   int                          INTEREXTRA_FIELD_NUMBER = 101;
    public static final   int                          LOCATION_FIELD_NUMBER = 7;
    /**
     * Shared frozen prototype: builders and the parser start from it, and payload getters return a
     * payload type's own default when the case does not match.
     */
    private static final  Msg                          DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod under a lock; volatile so that a thread which sees a
     * non-null value also sees a fully built parser.
     */
    private static volatile Parser PARSER;
    public static final   int                          RAW_FIELD_NUMBER = 1;
    public static final   int                          TEXT_FIELD_NUMBER = 2;
    public static final   int                          TIME_FIELD_NUMBER = 52;
    public static final   int                          TO_FIELD_NUMBER = 54;
    public static final int VIDEO_FIELD_NUMBER = 5;

    static
    {
        // makeImmutable runs once here, which freezes both default maps before any builder or
        // parser starts from this instance.
        Msg msg = new Msg();
        DEFAULT_INSTANCE = msg;
        msg.makeImmutable();
    }

    private int bitField0_;
    /**
     * Number of the payload kind held in data_, 1 to 7, or 0 when none is set. data_ is cast only
     * after this value has been checked, so the two must always be changed together.
     */
    private int dataCase_;
    private Object data_;
    /**
     * Both maps start as emptyMapField() and are replaced by a mutable copy before their first
     * write; makeImmutable freezes them again.
     */
    private MapFieldLite extra_;
    /**
     * An empty string means unset here: encoding skips empty strings and a zero time, so after a
     * round trip an empty value and a missing field look the same.
     */
    private String fr_;
    private String id_;
    private MapFieldLite interExtra_;
    private long time_;
    private String to_;

    /**
     * Starts with no payload and with empty strings rather than null, which the isEmpty checks in
     * merging and encoding rely on.
     */
    private Msg()
    {
        dataCase_ = 0;
        extra_ = MapFieldLite.emptyMapField();
        interExtra_ = MapFieldLite.emptyMapField();
        id_ = "";
        fr_ = "";
        to_ = "";
    }

    /**
     * Clears the payload only when it is currently audio; if another kind is set, for example
     * dataCase_ 2 for text, nothing changes. The other single-kind clear methods follow the same
     * rule with their own case numbers.
     */
    private void clearAudio()
    {
        if(dataCase_ == 4)
        {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Drops whichever payload is set, whatever its kind.
     */
    private void clearData()
    {
        dataCase_ = 0;
        data_ = null;
    }

    private void clearFile()
    {
        if(dataCase_ == 6)
        {
            dataCase_ = 0;
            data_ = null;
        }
    }

    /**
     * Resets to the default instance's value, the empty string set in the constructor, which also
     * makes the field skipped when encoding.
     */
    private void clearFr()
    {
        fr_ = getDefaultInstance().getFr();
    }

    private void clearId()
    {
        id_ = getDefaultInstance().getId();
    }

    private void clearImage()
    {
        if(dataCase_ == 3)
        {
            dataCase_ = 0;
            data_ = null;
        }
    }

    private void clearLocation()
    {
        if(dataCase_ == 7)
        {
            dataCase_ = 0;
            data_ = null;
        }
    }

    private void clearRaw()
    {
        if(dataCase_ == 1)
        {
            dataCase_ = 0;
            data_ = null;
        }
    }

    private void clearText()
    {
        if(dataCase_ == 2)
        {
            dataCase_ = 0;
            data_ = null;
        }
    }

    private void clearTime()
    {
        // Zero is the unset value, so after this the time is left out of the encoding.
        time_ = 0L;
    }

    private void clearTo()
    {
        to_ = getDefaultInstance().getTo();
    }

    private void clearVideo()
    {
        if(dataCase_ == 5)
        {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static Msg getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Typed view used by the Builder; it goes through internalGetMutableExtra, so the returned map
     * can be written to.
     */
    private Map<String, String> getMutableExtraMap()
    {
        return internalGetMutableExtra();
    }

    private Map<String, String> getMutableInterExtraMap()
    {
        return internalGetMutableInterExtra();
    }

    /**
     * Read path: returns the field as it is, frozen or not, so reading never triggers a copy.
     */
    private MapFieldLite internalGetExtra()
    {
        return extra_;
    }

    private MapFieldLite internalGetInterExtra()
    {
        return interExtra_;
    }

    /**
     * Every write to extra_ in this class (builder put, remove, clear and parsing) passes this
     * check first. That way the map is swapped for its mutableCopy() before it is changed.
     */
    private MapFieldLite internalGetMutableExtra()
    {
        if(!extra_.isMutable())
        {
            extra_ = extra_.mutableCopy();
        }
        return extra_;
    }

    /**
     * Same copy-before-write rule as for extra_, applied to interExtra_: a frozen map is replaced
     * by its mutable copy, and the field then points at that copy.
     */
    private MapFieldLite internalGetMutableInterExtra()
    {
        if(!interExtra_.isMutable())
        {
            interExtra_ = interExtra_.mutableCopy();
        }
        return interExtra_;
    }

    /**
     * Merges field by field only when audio is already the payload and is not the shared default;
     * in every other case, including when another kind is set, value replaces data_ outright. The
     * merged result is stored through buildPartial. The other merge methods below differ only in
     * type and case number.
     */
    private void mergeAudio(AudioMsgData value)
    {
        if(dataCase_ == 4 && data_ != AudioMsgData.getDefaultInstance())
        {
            data_ = ((AudioMsgData.Builder)AudioMsgData.newBuilder((AudioMsgData)data_).mergeFrom(value)).buildPartial();
        } else
        {
            data_ = value;
        }
        dataCase_ = 4;
    }

    private void mergeFile(FileMsgData value)
    {
        if(dataCase_ == 6 && data_ != FileMsgData.getDefaultInstance())
        {
            data_ = ((FileMsgData.Builder)FileMsgData.newBuilder((FileMsgData)data_).mergeFrom(value)).buildPartial();
        } else
        {
            data_ = value;
        }
        dataCase_ = 6;
    }

    private void mergeImage(ImageMsgData value)
    {
        if(dataCase_ == 3 && data_ != ImageMsgData.getDefaultInstance())
        {
            data_ = ((ImageMsgData.Builder)ImageMsgData.newBuilder((ImageMsgData)data_).mergeFrom(value)).buildPartial();
        } else
        {
            data_ = value;
        }
        dataCase_ = 3;
    }

    private void mergeLocation(LocationMsgData value)
    {
        if(dataCase_ == 7 && data_ != LocationMsgData.getDefaultInstance())
        {
            data_ = ((LocationMsgData.Builder)LocationMsgData.newBuilder((LocationMsgData)data_).mergeFrom(value)).buildPartial();
        } else
        {
            data_ = value;
        }
        dataCase_ = 7;
    }

    private void mergeRaw(RawMsgData value)
    {
        if(dataCase_ == 1 && data_ != RawMsgData.getDefaultInstance())
        {
            data_ = ((RawMsgData.Builder)RawMsgData.newBuilder((RawMsgData)data_).mergeFrom(value)).buildPartial();
        } else
        {
            data_ = value;
        }
        dataCase_ = 1;
    }

    private void mergeText(TextMsgData value)
    {
        if(dataCase_ == 2 && data_ != TextMsgData.getDefaultInstance())
        {
            data_ = ((TextMsgData.Builder)TextMsgData.newBuilder((TextMsgData)data_).mergeFrom(value)).buildPartial();
        } else
        {
            data_ = value;
        }
        dataCase_ = 2;
    }

    private void mergeVideo(VideoMsgData value)
    {
        if(dataCase_ == 5 && data_ != VideoMsgData.getDefaultInstance())
        {
            data_ = ((VideoMsgData.Builder)VideoMsgData.newBuilder((VideoMsgData)data_).mergeFrom(value)).buildPartial();
        } else
        {
            data_ = value;
        }
        dataCase_ = 5;
    }

    /**
     * toBuilder on the default instance yields a new Builder that starts from the default values.
     */
    public static Builder newBuilder()
    {
        return (Builder)DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix first and then that many bytes as one Msg, so several messages
     * can follow each other on one stream.
     */
    public static Msg parseDelimitedFrom(InputStream input)
        throws IOException
    {
        return (Msg)parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Decodes a whole buffer; malformed input comes out as InvalidProtocolBufferException.
     */
    public static Msg parseFrom(ByteString data)
        throws InvalidProtocolBufferException
    {
        return (Msg)parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Returns the parser created lazily by dynamicMethod; after the first call the same object is
     * returned.
     */
    public static Parser parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAudio(AudioMsgData value)
    {
        // getClass() is called only for its side effect: a null value throws NullPointerException
        // before any field changes, so this path never leaves dataCase_ pointing at a null
        // payload. The other setters use the same guard.
        value.getClass();
        data_ = value;
        dataCase_ = 4;
    }

    private void setFile(FileMsgData value)
    {
        value.getClass();
        data_ = value;
        dataCase_ = 6;
    }

    private void setFr(String value)
    {
        value.getClass();
        fr_ = value;
    }

    private void setFrBytes(ByteString value)
    {
        // Rejects bytes that are not valid UTF-8 before decoding them into the String field;
        // setIdBytes and setToBytes work the same way.
        checkByteStringIsUtf8(value);
        fr_ = value.toStringUtf8();
    }

    private void setId(String value)
    {
        value.getClass();
        id_ = value;
    }

    private void setIdBytes(ByteString value)
    {
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    private void setImage(ImageMsgData value)
    {
        value.getClass();
        data_ = value;
        dataCase_ = 3;
    }

    private void setLocation(LocationMsgData value)
    {
        value.getClass();
        data_ = value;
        dataCase_ = 7;
    }

    private void setRaw(RawMsgData value)
    {
        value.getClass();
        data_ = value;
        dataCase_ = 1;
    }

    private void setText(TextMsgData value)
    {
        value.getClass();
        data_ = value;
        dataCase_ = 2;
    }

    private void setTime(long time)
    {
        // Any long is accepted; zero makes the field count as unset, and it is then left out when
        // encoding.
        time_ = time;
    }

    private void setTo(String value)
    {
        value.getClass();
        to_ = value;
    }

    private void setToBytes(ByteString value)
    {
        checkByteStringIsUtf8(value);
        to_ = value.toStringUtf8();
    }

    private void setVideo(VideoMsgData value)
    {
        value.getClass();
        data_ = value;
        dataCase_ = 5;
    }

    public boolean containsExtra(String key)
    {
        // A null key throws NullPointerException here instead of returning false.
        key.getClass();
        return internalGetExtra().containsKey(key);
    }

    public boolean containsInterExtra(String key)
    {
        key.getClass();
        return internalGetInterExtra().containsKey(key);
    }

    /**
     * Single entry point the library base class uses for work specific to this class; the branch
     * is picked by the ordinal of the requested operation. The stream-reading branch breaks out of
     * the switch and so returns DEFAULT_INSTANCE at the end.
     */
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        switch(method.ordinal())
        {
        case 0:
            return DEFAULT_INSTANCE;

        case 1:
        {
            // merge the fields of another message through the visitor
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            Msg other = (Msg)arg1;
            // Presence is judged by content: a string counts as set when it is non-empty and time
            // counts as set when it is non-zero, so an empty or zero field in either message is
            // passed to the visitor as absent.
            id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
            time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
            fr_ = visitor.visitString(!fr_.isEmpty(), fr_, !other.fr_.isEmpty(), other.fr_);
            to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
            // Maps are handed to the visitor whole, and the result replaces the field reference.
            extra_ = visitor.visitMap(extra_, other.internalGetExtra());
            interExtra_ = visitor.visitMap(interExtra_, other.internalGetInterExtra());
            // Dispatches on the other message's payload kind. The flag passed in each branch says
            // whether this message already holds the same kind: if this one is text (2) and the
            // other is text, the flag is true and the two can be combined.
            switch(other.getDataCase())
            {
            case RAW:
                data_ = visitor.visitOneofMessage(dataCase_ == 1, data_, other.data_);
                break;

            case TEXT:
                data_ = visitor.visitOneofMessage(dataCase_ == 2, data_, other.data_);
                break;

            case IMAGE:
                data_ = visitor.visitOneofMessage(dataCase_ == 3, data_, other.data_);
                break;

            case AUDIO:
                data_ = visitor.visitOneofMessage(dataCase_ == 4, data_, other.data_);
                break;

            case VIDEO:
                data_ = visitor.visitOneofMessage(dataCase_ == 5, data_, other.data_);
                break;

            case FILE:
                data_ = visitor.visitOneofMessage(dataCase_ == 6, data_, other.data_);
                break;

            case LOCATION:
                data_ = visitor.visitOneofMessage(dataCase_ == 7, data_, other.data_);
                break;

            case DATA_NOT_SET:
                // Reached when the other message has no payload; only whether this message has one
                // is reported.
                visitor.visitOneofNotSet(dataCase_ != 0);
                break;

            default:
                break;
            }
            // Only for the merge visitor: this message adopts the other's payload kind when the
            // other has one, so merging a message with no payload leaves this kind alone. With
            // this at 2, other 0 keeps 2, while other 5 gives 5. bitField0_ is combined by OR.
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE)
            {
                if(other.dataCase_ != 0)
                    dataCase_ = other.dataCase_;
                int bits = bitField0_;
                bitField0_ = other.bitField0_ | bits;
            }
            return this;
        }

        case 2:
        {
            // read the fields from the coded input until the end tag
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
            // Loops tag by tag until the input ends or an end-group tag appears. Fields may arrive
            // in any order and may repeat; a later scalar value overwrites an earlier one.
            boolean done = false;
            while(!done)
            {
                try
                {
                    int tag = input.readTag();
                    switch(tag)
                    {
                    // A zero tag means the input is used up.
                    case 0:
                        done = true;
                        break;

                    // Tag 10 is field 1, length-delimited. If raw is already the payload, the new
                    // message is merged over the old one, so two raw fields in a row combine; if
                    // another kind was set, the raw just read replaces it and dataCase_ becomes 1.
                    // Tags 18 to 58 repeat this for fields 2 to 7.
                    case 10:
                    {
                        RawMsgData.Builder builder = null;
                        if(dataCase_ == 1)
                        {
                            builder = (RawMsgData.Builder)((RawMsgData)data_).toBuilder();
                        }
                        data_ = input.readMessage(RawMsgData.parser(), extensionRegistry);
                        if(builder != null)
                        {
                            builder.mergeFrom((RawMsgData)data_);
                            data_ = builder.buildPartial();
                        }
                        dataCase_ = 1;
                        break;
                    }

                    case 18:
                    {
                        TextMsgData.Builder builder = null;
                        if(dataCase_ == 2)
                        {
                            builder = (TextMsgData.Builder)((TextMsgData)data_).toBuilder();
                        }
                        data_ = input.readMessage(TextMsgData.parser(), extensionRegistry);
                        if(builder != null)
                        {
                            builder.mergeFrom((TextMsgData)data_);
                            data_ = builder.buildPartial();
                        }
                        dataCase_ = 2;
                        break;
                    }

                    case 26:
                    {
                        ImageMsgData.Builder builder = null;
                        if(dataCase_ == 3)
                        {
                            builder = (ImageMsgData.Builder)((ImageMsgData)data_).toBuilder();
                        }
                        data_ = input.readMessage(ImageMsgData.parser(), extensionRegistry);
                        if(builder != null)
                        {
                            builder.mergeFrom((ImageMsgData)data_);
                            data_ = builder.buildPartial();
                        }
                        dataCase_ = 3;
                        break;
                    }

                    case 34:
                    {
                        AudioMsgData.Builder builder = null;
                        if(dataCase_ == 4)
                        {
                            builder = (AudioMsgData.Builder)((AudioMsgData)data_).toBuilder();
                        }
                        data_ = input.readMessage(AudioMsgData.parser(), extensionRegistry);
                        if(builder != null)
                        {
                            builder.mergeFrom((AudioMsgData)data_);
                            data_ = builder.buildPartial();
                        }
                        dataCase_ = 4;
                        break;
                    }

                    case 42:
                    {
                        VideoMsgData.Builder builder = null;
                        if(dataCase_ == 5)
                        {
                            builder = (VideoMsgData.Builder)((VideoMsgData)data_).toBuilder();
                        }
                        data_ = input.readMessage(VideoMsgData.parser(), extensionRegistry);
                        if(builder != null)
                        {
                            builder.mergeFrom((VideoMsgData)data_);
                            data_ = builder.buildPartial();
                        }
                        dataCase_ = 5;
                        break;
                    }

                    case 50:
                    {
                        FileMsgData.Builder builder = null;
                        if(dataCase_ == 6)
                        {
                            builder = (FileMsgData.Builder)((FileMsgData)data_).toBuilder();
                        }
                        data_ = input.readMessage(FileMsgData.parser(), extensionRegistry);
                        if(builder != null)
                        {
                            builder.mergeFrom((FileMsgData)data_);
                            data_ = builder.buildPartial();
                        }
                        dataCase_ = 6;
                        break;
                    }

                    case 58:
                    {
                        LocationMsgData.Builder builder = null;
                        if(dataCase_ == 7)
                        {
                            builder = (LocationMsgData.Builder)((LocationMsgData)data_).toBuilder();
                        }
                        data_ = input.readMessage(LocationMsgData.parser(), extensionRegistry);
                        if(builder != null)
                        {
                            builder.mergeFrom((LocationMsgData)data_);
                            data_ = builder.buildPartial();
                        }
                        dataCase_ = 7;
                        break;
                    }

                    // 410 is field 51 with wire type 2 (51 × 8 + 2); readStringRequireUtf8 fails
                    // on bytes that are not valid UTF-8 rather than decoding them loosely.
                    case 410:
                        id_ = input.readStringRequireUtf8();
                        break;

                    // 416 is field 52 with wire type 0 (52 × 8), read as a varint int64.
                    case 416:
                        time_ = input.readInt64();
                        break;

                    case 426:
                        fr_ = input.readStringRequireUtf8();
                        break;

                    case 434:
                        to_ = input.readStringRequireUtf8();
                        break;

                    // 802 is field 100, length-delimited. Each occurrence is one key/value entry
                    // parsed into the map, so a repeated key keeps the last value read. The
                    // copy-before-write check comes first because the map may still be frozen.
                    case 802:
                        if(!extra_.isMutable())
                            extra_ = extra_.mutableCopy();
                        ExtraDefaultEntryHolder.defaultEntry.parseInto(extra_, input, extensionRegistry);
                        break;

                    case 810:
                        if(!interExtra_.isMutable())
                            interExtra_ = interExtra_.mutableCopy();
                        InterExtraDefaultEntryHolder.defaultEntry.parseInto(interExtra_, input, extensionRegistry);
                        break;

                    // Unknown fields are skipped, not stored; skipField returns false on an
                    // end-group tag, and that ends the loop.
                    default:
                        if(!input.skipField(tag))
                            done = true;
                        break;
                    }
                }
                catch(InvalidProtocolBufferException e)
                {
                    // dynamicMethod declares no checked exceptions, so a parse failure leaves as a
                    // RuntimeException that wraps the InvalidProtocolBufferException.
                    throw new RuntimeException(e);
                }
                catch(IOException e)
                {
                    // Other I/O errors are first turned into an InvalidProtocolBufferException
                    // with the same message, so the cause always has that one type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                }
            }
            break;
        }

        case 3:
            // freeze the map fields
            extra_.makeImmutable();
            interExtra_.makeImmutable();
            return null;

        case 4:
            // A blank instance holding the constructor's defaults.
            return new Msg();

        case 5:
            // A builder that starts from DEFAULT_INSTANCE.
            return new Builder();

        case 6:
            return DEFAULT_INSTANCE;

        case 7:
            // Double-checked locking: the outer check skips the lock once PARSER exists, and the
            // inner check stops two threads from each creating a parser.
            if(PARSER == null)
            {
                synchronized(Msg.class)
                {
                    if(PARSER == null)
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
            }
            return PARSER;

        default:
            // Any other ordinal is an operation this class does not support.
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public AudioMsgData getAudio()
    {
        // Returns the audio payload only when dataCase_ is 4; otherwise it returns the audio
        // type's default instance rather than null, so callers test getDataCase instead of null.
        // The other payload getters behave the same way.
        if(dataCase_ == 4)
        {
            return (AudioMsgData)data_;
        } else
        {
            return AudioMsgData.getDefaultInstance();
        }
    }

    public DataCase getDataCase()
    {
        // dataCase_ only ever holds 0 to 7, so forNumber always finds one of the eight constants
        // here.
        return DataCase.forNumber(dataCase_);
    }

    @Deprecated
    public Map<String, String> getExtra()
    {
        return getExtraMap();
    }

    public int getExtraCount()
    {
        return internalGetExtra().size();
    }

    public Map<String, String> getExtraMap()
    {
        // Read-only view: a put through it throws UnsupportedOperationException, so writes have to
        // go through the Builder.
        return Collections.unmodifiableMap(internalGetExtra());
    }

    public String getExtraOrDefault(String key, String defaultValue)
    {
        key.getClass();
        MapFieldLite map = internalGetExtra();
        // defaultValue is returned only when the key is absent; a present key gives its stored
        // value.
        if(map.containsKey(key))
            return (String)map.get(key);
        else
            return defaultValue;
    }

    public String getExtraOrThrow(String key)
    {
        key.getClass();
        MapFieldLite map = internalGetExtra();
        // A missing key throws IllegalArgumentException with no message; a null key throws
        // NullPointerException before the lookup.
        if(map.containsKey(key))
            return (String)map.get(key);
        else
            throw new IllegalArgumentException();
    }

    public FileMsgData getFile()
    {
        if(dataCase_ == 6)
        {
            return (FileMsgData)data_;
        } else
        {
            return FileMsgData.getDefaultInstance();
        }
    }

    public String getFr()
    {
        return fr_;
    }

    public ByteString getFrBytes()
    {
        // Encodes a new UTF-8 ByteString from the String on every call.
        return ByteString.copyFromUtf8(fr_);
    }

    public String getId()
    {
        return id_;
    }

    public ByteString getIdBytes()
    {
        return ByteString.copyFromUtf8(id_);
    }

    public ImageMsgData getImage()
    {
        if(dataCase_ == 3)
        {
            return (ImageMsgData)data_;
        } else
        {
            return ImageMsgData.getDefaultInstance();
        }
    }

    @Deprecated
    public Map<String, String> getInterExtra()
    {
        return getInterExtraMap();
    }

    public int getInterExtraCount()
    {
        return internalGetInterExtra().size();
    }

    public Map<String, String> getInterExtraMap()
    {
        return Collections.unmodifiableMap(internalGetInterExtra());
    }

    public String getInterExtraOrDefault(String key, String defaultValue)
    {
        key.getClass();
        MapFieldLite map = internalGetInterExtra();
        if(map.containsKey(key))
            return (String)map.get(key);
        else
            return defaultValue;
    }

    public String getInterExtraOrThrow(String key)
    {
        key.getClass();
        MapFieldLite map = internalGetInterExtra();
        if(map.containsKey(key))
            return (String)map.get(key);
        else
            throw new IllegalArgumentException();
    }

    public LocationMsgData getLocation()
    {
        if(dataCase_ == 7)
        {
            return (LocationMsgData)data_;
        } else
        {
            return LocationMsgData.getDefaultInstance();
        }
    }

    public RawMsgData getRaw()
    {
        if(dataCase_ == 1)
        {
            return (RawMsgData)data_;
        } else
        {
            return RawMsgData.getDefaultInstance();
        }
    }

    public int getSerializedSize()
    {
        int i = 0;
        // The size is cached in memoizedSerializedSize, where -1 means not yet computed, and later
        // calls return it at once. i and k take turns holding the running total; each step adds a
        // field's size only when that field would be written, so at most one of the seven payload
        // branches adds anything.
        int k = memoizedSerializedSize;
        if(k != -1)
        {
            return k;
        }
        if(dataCase_ == 1)
        {
            i = 0 + CodedOutputStream.computeMessageSize(1, (RawMsgData)data_);
        }
        k = i;
        if(dataCase_ == 2)
        {
            k = i + CodedOutputStream.computeMessageSize(2, (TextMsgData)data_);
        }
        i = k;
        if(dataCase_ == 3)
        {
            i = k + CodedOutputStream.computeMessageSize(3, (ImageMsgData)data_);
        }
        k = i;
        if(dataCase_ == 4)
        {
            k = i + CodedOutputStream.computeMessageSize(4, (AudioMsgData)data_);
        }
        i = k;
        if(dataCase_ == 5)
        {
            i = k + CodedOutputStream.computeMessageSize(5, (VideoMsgData)data_);
        }
        k = i;
        if(dataCase_ == 6)
        {
            k = i + CodedOutputStream.computeMessageSize(6, (FileMsgData)data_);
        }
        i = k;
        if(dataCase_ == 7)
        {
            i = k + CodedOutputStream.computeMessageSize(7, (LocationMsgData)data_);
        }
        k = i;
        // Example: an id of "ab" costs 5 bytes, 2 for tag 410 as a varint, 1 for the length and 2
        // for the text.
        if(!id_.isEmpty())
        {
            k = i + CodedOutputStream.computeStringSize(51, getId());
        }
        i = k;
        // A time of 1 costs 3 bytes, 2 for tag 416 and 1 for the value; a negative time always
        // takes a 10-byte varint, 12 bytes in all.
        if(time_ != 0L)
        {
            i = k + CodedOutputStream.computeInt64Size(52, time_);
        }
        k = i;
        if(!fr_.isEmpty())
        {
            k = i + CodedOutputStream.computeStringSize(53, getFr());
        }
        i = k;
        if(!to_.isEmpty())
        {
            i = k + CodedOutputStream.computeStringSize(54, getTo());
        }
        k = i;
        // Each map entry is sized as its own nested message under field 100 or 101, with key and
        // value included, so the total grows with every entry.
        for(Map.Entry entry : (Set<Map.Entry>)internalGetExtra().entrySet())
        {
            k += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100, entry.getKey(), entry.getValue());
        }

        for(Map.Entry entry : (Set<Map.Entry>)internalGetInterExtra().entrySet())
        {
            k += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(101, entry.getKey(), entry.getValue());
        }

        // Stored before returning so that the next call takes the early exit above.
        memoizedSerializedSize = k;
        return k;
    }

    public TextMsgData getText()
    {
        if(dataCase_ == 2)
        {
            return (TextMsgData)data_;
        } else
        {
            return TextMsgData.getDefaultInstance();
        }
    }

    public long getTime()
    {
        return time_;
    }

    public String getTo()
    {
        return to_;
    }

    public ByteString getToBytes()
    {
        return ByteString.copyFromUtf8(to_);
    }

    public VideoMsgData getVideo()
    {
        if(dataCase_ == 5)
        {
            return (VideoMsgData)data_;
        } else
        {
            return VideoMsgData.getDefaultInstance();
        }
    }

    public void writeTo(CodedOutputStream output)
        throws IOException
    {
        // Writes the payload first, then fields 51 to 54, then the maps. Each check mirrors
        // getSerializedSize, and a length prefix written from that size must match the bytes
        // written here. Empty strings and a zero time are left out.
        if(dataCase_ == 1)
        {
            output.writeMessage(1, (RawMsgData)data_);
        }
        if(dataCase_ == 2)
        {
            output.writeMessage(2, (TextMsgData)data_);
        }
        if(dataCase_ == 3)
        {
            output.writeMessage(3, (ImageMsgData)data_);
        }
        if(dataCase_ == 4)
        {
            output.writeMessage(4, (AudioMsgData)data_);
        }
        if(dataCase_ == 5)
        {
            output.writeMessage(5, (VideoMsgData)data_);
        }
        if(dataCase_ == 6)
        {
            output.writeMessage(6, (FileMsgData)data_);
        }
        if(dataCase_ == 7)
        {
            output.writeMessage(7, (LocationMsgData)data_);
        }
        if(!id_.isEmpty())
        {
            output.writeString(51, getId());
        }
        if(time_ != 0L)
        {
            output.writeInt64(52, time_);
        }
        if(!fr_.isEmpty())
        {
            output.writeString(53, getFr());
        }
        if(!to_.isEmpty())
        {
            output.writeString(54, getTo());
        }
        // The map's iteration order decides the entry order on the wire; a reader rebuilds the
        // map, so the order carries no meaning.
        for(Map.Entry entry : (Set<Map.Entry>)internalGetExtra().entrySet())
        {
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 100, entry.getKey(), entry.getValue());
        }

        for(Map.Entry entry : (Set<Map.Entry>)internalGetInterExtra().entrySet())
        {
            InterExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 101, entry.getKey(), entry.getValue());
        }

    }

    public static Builder newBuilder(Msg msg)
    {
        // Starts from the default and merges msg in, so the builder begins with every field msg
        // has set.
        return (Builder)((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(msg);
    }

    public static Msg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        // Same length-prefixed read, with a registry passed on to the library.
        return (Msg)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Msg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        return (Msg)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Msg parseFrom(byte[] data)
        throws InvalidProtocolBufferException
    {
        return (Msg)parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        return (Msg)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setAudio(com.galravan.photon.im.protocol.AudioMsgData.Builder builder)
    {
        // Calls build() on the given builder and stores the resulting message as the audio
        // payload, setting dataCase_ to 4; the other builder-taking setters below do the same for
        // their own kinds.
        data_ = builder.build();
        dataCase_ = 4;
    }

    private void setFile(com.galravan.photon.im.protocol.FileMsgData.Builder builder)
    {
        data_ = builder.build();
        dataCase_ = 6;
    }

    private void setImage(com.galravan.photon.im.protocol.ImageMsgData.Builder builder)
    {
        data_ = builder.build();
        dataCase_ = 3;
    }

    private void setLocation(com.galravan.photon.im.protocol.LocationMsgData.Builder builder)
    {
        data_ = builder.build();
        dataCase_ = 7;
    }

    private void setRaw(com.galravan.photon.im.protocol.RawMsgData.Builder builder)
    {
        data_ = builder.build();
        dataCase_ = 1;
    }

    private void setText(com.galravan.photon.im.protocol.TextMsgData.Builder builder)
    {
        data_ = builder.build();
        dataCase_ = 2;
    }

    private void setVideo(com.galravan.photon.im.protocol.VideoMsgData.Builder builder)
    {
        data_ = builder.build();
        dataCase_ = 5;
    }

    public static Msg parseFrom(InputStream input)
        throws IOException
    {
        // Reads the stream to its end as one message, unlike parseDelimitedFrom, which stops after
        // the prefixed length.
        return (Msg)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Msg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        return (Msg)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Msg parseFrom(CodedInputStream input)
        throws IOException
    {
        return (Msg)parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Msg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        return (Msg)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Entry prototype for field 101: string key and string value, both defaulting to empty. Each
     * map entry is encoded as a small nested message of key and value. The holder class is loaded
     * on first use, so the prototype is made only when a map is first parsed, sized or written.
     */
    public static final class InterExtraDefaultEntryHolder
    {

        static final MapEntryLite defaultEntry;

        static 
        {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }

        private InterExtraDefaultEntryHolder()
        {
        }
    }


    /**
     * Same prototype for field 100, kept in its own holder so that each map field has one.
     */
    public static final class ExtraDefaultEntryHolder
    {

        static final MapEntryLite defaultEntry;

        static 
        {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }

        private ExtraDefaultEntryHolder()
        {
        }
    }


    /**
     * Mutable front end to Msg: each mutator calls copyOnWrite and then the matching private
     * method of the wrapped instance, so a message already returned by build() is left unchanged.
     * Getters read straight from the wrapped instance without copying.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder
        implements MsgOrBuilder
    {

        public Builder clearAudio()
        {
            copyOnWrite();
            ((Msg)instance).clearAudio();
            return this;
        }

        public Builder clearData()
        {
            copyOnWrite();
            ((Msg)instance).clearData();
            return this;
        }

        public Builder clearExtra()
        {
            // Goes through getMutableExtraMap so that a frozen map is copied before clear();
            // interExtra is not touched.
            copyOnWrite();
            ((Msg)instance).getMutableExtraMap().clear();
            return this;
        }

        public Builder clearFile()
        {
            copyOnWrite();
            ((Msg)instance).clearFile();
            return this;
        }

        public Builder clearFr()
        {
            copyOnWrite();
            ((Msg)instance).clearFr();
            return this;
        }

        public Builder clearId()
        {
            copyOnWrite();
            ((Msg)instance).clearId();
            return this;
        }

        public Builder clearImage()
        {
            copyOnWrite();
            ((Msg)instance).clearImage();
            return this;
        }

        public Builder clearInterExtra()
        {
            copyOnWrite();
            ((Msg)instance).getMutableInterExtraMap().clear();
            return this;
        }

        public Builder clearLocation()
        {
            copyOnWrite();
            ((Msg)instance).clearLocation();
            return this;
        }

        public Builder clearRaw()
        {
            copyOnWrite();
            ((Msg)instance).clearRaw();
            return this;
        }

        public Builder clearText()
        {
            copyOnWrite();
            ((Msg)instance).clearText();
            return this;
        }

        public Builder clearTime()
        {
            copyOnWrite();
            ((Msg)instance).clearTime();
            return this;
        }

        public Builder clearTo()
        {
            copyOnWrite();
            ((Msg)instance).clearTo();
            return this;
        }

        public Builder clearVideo()
        {
            copyOnWrite();
            ((Msg)instance).clearVideo();
            return this;
        }

        public boolean containsExtra(String key)
        {
            key.getClass();
            // Reads through the instance's unmodifiable view, so no copy is made.
            return ((Msg)instance).getExtraMap().containsKey(key);
        }

        public boolean containsInterExtra(String key)
        {
            key.getClass();
            return ((Msg)instance).getInterExtraMap().containsKey(key);
        }

        public AudioMsgData getAudio()
        {
            return ((Msg)instance).getAudio();
        }

        public DataCase getDataCase()
        {
            return ((Msg)instance).getDataCase();
        }

        @Deprecated
        public Map<String, String> getExtra()
        {
            return getExtraMap();
        }

        public int getExtraCount()
        {
            return ((Msg)instance).getExtraMap().size();
        }

        public Map<String, String> getExtraMap()
        {
            // Wraps the instance's read-only view a second time; writes through either view are
            // refused.
            return Collections.unmodifiableMap(((Msg)instance).getExtraMap());
        }

        public String getExtraOrDefault(String key, String defaultValue)
        {
            key.getClass();
            Map<String, String> map = ((Msg)instance).getExtraMap();
            if(map.containsKey(key))
                return map.get(key);
            else
                return defaultValue;
        }

        public String getExtraOrThrow(String key)
        {
            key.getClass();
            Map<String, String> map = ((Msg)instance).getExtraMap();
            if(map.containsKey(key))
                return map.get(key);
            else
                throw new IllegalArgumentException();
        }

        public FileMsgData getFile()
        {
            return ((Msg)instance).getFile();
        }

        public String getFr()
        {
            return ((Msg)instance).getFr();
        }

        public ByteString getFrBytes()
        {
            return ((Msg)instance).getFrBytes();
        }

        public String getId()
        {
            return ((Msg)instance).getId();
        }

        public ByteString getIdBytes()
        {
            return ((Msg)instance).getIdBytes();
        }

        public ImageMsgData getImage()
        {
            return ((Msg)instance).getImage();
        }

        @Deprecated
        public Map<String, String> getInterExtra()
        {
            return getInterExtraMap();
        }

        public int getInterExtraCount()
        {
            return ((Msg)instance).getInterExtraMap().size();
        }

        public Map<String, String> getInterExtraMap()
        {
            return Collections.unmodifiableMap(((Msg)instance).getInterExtraMap());
        }

        public String getInterExtraOrDefault(String key, String defaultValue)
        {
            key.getClass();
            Map<String, String> map = ((Msg)instance).getInterExtraMap();
            if(map.containsKey(key))
                return map.get(key);
            else
                return defaultValue;
        }

        public String getInterExtraOrThrow(String key)
        {
            key.getClass();
            Map<String, String> map = ((Msg)instance).getInterExtraMap();
            if(map.containsKey(key))
                return map.get(key);
            else
                throw new IllegalArgumentException();
        }

        public LocationMsgData getLocation()
        {
            return ((Msg)instance).getLocation();
        }

        public RawMsgData getRaw()
        {
            return ((Msg)instance).getRaw();
        }

        public TextMsgData getText()
        {
            return ((Msg)instance).getText();
        }

        public long getTime()
        {
            return ((Msg)instance).getTime();
        }

        public String getTo()
        {
            return ((Msg)instance).getTo();
        }

        public ByteString getToBytes()
        {
            return ((Msg)instance).getToBytes();
        }

        public VideoMsgData getVideo()
        {
            return ((Msg)instance).getVideo();
        }

        public Builder mergeAudio(AudioMsgData data)
        {
            // Unlike setAudio, keeps the fields of an existing non-default audio payload that data
            // does not set; any other kind is replaced.
            copyOnWrite();
            ((Msg)instance).mergeAudio(data);
            return this;
        }

        public Builder mergeFile(FileMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).mergeFile(data);
            return this;
        }

        public Builder mergeImage(ImageMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).mergeImage(data);
            return this;
        }

        public Builder mergeLocation(LocationMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).mergeLocation(data);
            return this;
        }

        public Builder mergeRaw(RawMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).mergeRaw(data);
            return this;
        }

        public Builder mergeText(TextMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).mergeText(data);
            return this;
        }

        public Builder mergeVideo(VideoMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).mergeVideo(data);
            return this;
        }

        public Builder putAllExtra(Map<String, String> map)
        {
            // Copies every entry into the builder's map; keys already present take the new values.
            copyOnWrite();
            ((Msg)instance).getMutableExtraMap().putAll(map);
            return this;
        }

        public Builder putAllInterExtra(Map<String, String> map)
        {
            copyOnWrite();
            ((Msg)instance).getMutableInterExtraMap().putAll(map);
            return this;
        }

        public Builder putExtra(String key, String value)
        {
            // A null key or value throws before copyOnWrite, so a rejected call leaves the builder
            // as it was.
            key.getClass();
            value.getClass();
            copyOnWrite();
            ((Msg)instance).getMutableExtraMap().put(key, value);
            return this;
        }

        public Builder putInterExtra(String key, String value)
        {
            key.getClass();
            value.getClass();
            copyOnWrite();
            ((Msg)instance).getMutableInterExtraMap().put(key, value);
            return this;
        }

        public Builder removeExtra(String key)
        {
            // Removing an absent key changes nothing in the map, but the copy before the write
            // still happens.
            key.getClass();
            copyOnWrite();
            ((Msg)instance).getMutableExtraMap().remove(key);
            return this;
        }

        public Builder removeInterExtra(String key)
        {
            key.getClass();
            copyOnWrite();
            ((Msg)instance).getMutableInterExtraMap().remove(key);
            return this;
        }

        public Builder setAudio(AudioMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).setAudio(data);
            return this;
        }

        public Builder setFile(FileMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).setFile(data);
            return this;
        }

        public Builder setFr(String value)
        {
            // Unlike putExtra, the null check runs inside Msg.setFr, after copyOnWrite has run.
            copyOnWrite();
            ((Msg)instance).setFr(value);
            return this;
        }

        public Builder setFrBytes(ByteString value)
        {
            // Invalid UTF-8 is rejected inside the instance method, after the copy.
            copyOnWrite();
            ((Msg)instance).setFrBytes(value);
            return this;
        }

        public Builder setId(String value)
        {
            copyOnWrite();
            ((Msg)instance).setId(value);
            return this;
        }

        public Builder setIdBytes(ByteString value)
        {
            copyOnWrite();
            ((Msg)instance).setIdBytes(value);
            return this;
        }

        public Builder setImage(ImageMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).setImage(data);
            return this;
        }

        public Builder setLocation(LocationMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).setLocation(data);
            return this;
        }

        public Builder setRaw(RawMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).setRaw(data);
            return this;
        }

        public Builder setText(TextMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).setText(data);
            return this;
        }

        public Builder setTime(long time)
        {
            // Setting 0 has the same effect on encoding as clearTime: the field is left out.
            copyOnWrite();
            ((Msg)instance).setTime(time);
            return this;
        }

        public Builder setTo(String value)
        {
            copyOnWrite();
            ((Msg)instance).setTo(value);
            return this;
        }

        public Builder setToBytes(ByteString value)
        {
            copyOnWrite();
            ((Msg)instance).setToBytes(value);
            return this;
        }

        public Builder setVideo(VideoMsgData data)
        {
            copyOnWrite();
            ((Msg)instance).setVideo(data);
            return this;
        }

        private Builder()
        {
            // Private, so builders come only from Msg.newBuilder or from the builder branch of
            // dynamicMethod.
            super(Msg.DEFAULT_INSTANCE);
        }

        public Builder setAudio(com.galravan.photon.im.protocol.AudioMsgData.Builder builder)
        {
            // Takes a payload builder and stores the message it builds, so later changes to that
            // builder are not part of this Msg unless it is set again.
            copyOnWrite();
            ((Msg)instance).setAudio(builder);
            return this;
        }

        public Builder setFile(com.galravan.photon.im.protocol.FileMsgData.Builder builder)
        {
            copyOnWrite();
            ((Msg)instance).setFile(builder);
            return this;
        }

        public Builder setImage(com.galravan.photon.im.protocol.ImageMsgData.Builder builder)
        {
            copyOnWrite();
            ((Msg)instance).setImage(builder);
            return this;
        }

        public Builder setLocation(com.galravan.photon.im.protocol.LocationMsgData.Builder builder)
        {
            copyOnWrite();
            ((Msg)instance).setLocation(builder);
            return this;
        }

        public Builder setRaw(com.galravan.photon.im.protocol.RawMsgData.Builder builder)
        {
            copyOnWrite();
            ((Msg)instance).setRaw(builder);
            return this;
        }

        public Builder setText(com.galravan.photon.im.protocol.TextMsgData.Builder builder)
        {
            copyOnWrite();
            ((Msg)instance).setText(builder);
            return this;
        }

        public Builder setVideo(com.galravan.photon.im.protocol.VideoMsgData.Builder builder)
        {
            copyOnWrite();
            ((Msg)instance).setVideo(builder);
            return this;
        }
    }

    /**
     * Names the payload kinds. getNumber gives the value stored in dataCase_, which is not the
     * ordinal: DATA_NOT_SET is declared last but has the number 0.
     */
    public enum DataCase
        implements Internal.EnumLite
    {
        RAW(1),
        TEXT(2),
        IMAGE(3),
        AUDIO(4),
        VIDEO(5),
        FILE(6),
        LOCATION(7),
        DATA_NOT_SET(0);

        private final int value;

        private DataCase(int value)
        {
            this.value = value;
        }

        public static DataCase forNumber(int i)
        {
            // Numbers outside 0 to 7, for example 8 or -1, give null rather than an exception.
            switch(i)
            {
            default:
                return null;

            case 0:
                return DATA_NOT_SET;

            case 1:
                return RAW;

            case 2:
                return TEXT;

            case 3:
                return IMAGE;

            case 4:
                return AUDIO;

            case 5:
                return VIDEO;

            case 6:
                return FILE;

            case 7:
                return LOCATION;
            }
        }

        @Deprecated
        public static DataCase valueOf(int i)
        {
            // Same lookup as forNumber, including null for unknown numbers.
            return forNumber(i);
        }

        public final int getNumber()
        {
            return value;
        }
    }

}
