/*
 * Holds one chat message in protobuf lite form. A single shared slot carries at most one of seven
 * payload kinds, alongside sender and receiver strings, an id, a time, a mention mode with a
 * mention list, and two string-to-string maps. Readers use the public getters on the message.
 * Every write goes through the nested Builder, which calls copyOnWrite and then forwards to a
 * private setter on its working instance. The library calls dynamicMethod to merge, parse, freeze
 * and create instances and parsers, and writeTo and getSerializedSize turn the fields into bytes.
 * A frozen default instance built at class load serves as the parse template, the empty value and
 * the starting point of every builder.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Outside code can only read: setters are private and are reached only through Builder and the
 * merge and parse branches of dynamicMethod. The DEFAULT_INSTANCE it creates is shared by every
 * caller that asks for an empty message.
 */
public final class GMsg extends GeneratedMessageLite<GMsg, GMsg.Builder>
    implements GMsgOrBuilder {
  /**
   * Starts every string at "" and the mention list at the shared empty list, so getters never
   * return null and the isEmpty tests in writeTo and getSerializedSize need no null checks.
   */
  private GMsg() {
    id_ = "";
    fr_ = "";
    to_ = "";
    atList_ = emptyProtobufList();
  }
  /**
   * dataCase_ and data_ together form the payload oneof. dataCase_ holds the field number (1 to 7)
   * of the stored kind, or 0 when none is set. data_ holds the matching message object, or null
   * after a clear; every setter, merger and clearer below updates both together.
   */
  private int dataCase_ = 0;
  private Object data_;
  /**
   * Maps the oneof's field numbers to names. forNumber returns null for any number outside 0 to 7,
   * so getDataCase could only give null if dataCase_ held such a value, which no setter here
   * stores.
   */
  public enum DataCase
      implements com.google.protobuf.Internal.EnumLite {
    RAW(1),
    TEXT(2),
    IMAGE(3),
    AUDIO(4),
    VIDEO(5),
    FILE(6),
    LOCATION(7),
    DATA_NOT_SET(0);
    private final int value;
    private DataCase(int value) {
      this.value = value;
    }
    @Deprecated
    public static DataCase valueOf(int value) {
      return forNumber(value);
    }

    public static DataCase forNumber(int value) {
      switch (value) {
        case 1: return RAW;
        case 2: return TEXT;
        case 3: return IMAGE;
        case 4: return AUDIO;
        case 5: return VIDEO;
        case 6: return FILE;
        case 7: return LOCATION;
        case 0: return DATA_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Reads the case straight from dataCase_; for example, after setImage it reports IMAGE because
   * dataCase_ is 3.
   */
  @Override
  public DataCase
  getDataCase() {
    return DataCase.forNumber(
        dataCase_);
  }

  /**
   * Resets the case and the slot together, so a stale data_ can never be cast under a later case
   * number.
   */
  private void clearData() {
    dataCase_ = 0;
    data_ = null;
  }

  /**
   * Holds presence bits that the merge branch of dynamicMethod ORs in from the other message.
   */
  private int bitField0_;
  public static final int RAW_FIELD_NUMBER = 1;
  /**
   * Returns the stored payload only when the oneof holds RAW (case 1). Otherwise it returns
   * RawMsgData's default instance, so callers get an empty message rather than null or an error,
   * and must call getDataCase to tell an unset payload from an empty one.
   */
  @Override
  public RawMsgData getRaw() {
    if (dataCase_ == 1) {
       return (RawMsgData) data_;
    }
    return RawMsgData.getDefaultInstance();
  }
  /**
   * value.getClass() throws NullPointerException on null before any state changes. Storing into
   * the shared slot replaces whatever kind was there; for example, setText followed by setRaw
   * leaves only RAW.
   */
  private void setRaw(RawMsgData value) {
    value.getClass();
  data_ = value;
    dataCase_ = 1;
  }
  /**
   * Stores the message that build() returns at call time, not the builder itself.
   */
  private void setRaw(
      RawMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 1;
  }
  /**
   * If RAW is already set to something other than the default instance, copies it into a builder,
   * merges value into that copy field by field, and keeps the buildPartial result, which skips the
   * initialization check. Otherwise value simply becomes the payload, replacing any other kind.
   * The identity test against the default instance avoids merging into an empty message.
   */
  private void mergeRaw(RawMsgData value) {
    if (dataCase_ == 1 &&
        data_ != RawMsgData.getDefaultInstance()) {
      data_ = RawMsgData.newBuilder((RawMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 1;
  }
  /**
   * Clears only when RAW is the current case; calling it while TEXT is set leaves TEXT untouched.
   */
  private void clearRaw() {
    if (dataCase_ == 1) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int TEXT_FIELD_NUMBER = 2;
  /**
   * TEXT uses case 2, and its wire tag is 18, which is field 2 shifted left by three bits plus
   * wire type 2 for length-delimited messages. The getter, setters, merger and clearer follow the
   * same rules as RAW.
   */
  @Override
  public TextMsgData getText() {
    if (dataCase_ == 2) {
       return (TextMsgData) data_;
    }
    return TextMsgData.getDefaultInstance();
  }
  private void setText(TextMsgData value) {
    value.getClass();
  data_ = value;
    dataCase_ = 2;
  }
  private void setText(
      TextMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 2;
  }
  private void mergeText(TextMsgData value) {
    if (dataCase_ == 2 &&
        data_ != TextMsgData.getDefaultInstance()) {
      data_ = TextMsgData.newBuilder((TextMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 2;
  }
  private void clearText() {
    if (dataCase_ == 2) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int IMAGE_FIELD_NUMBER = 3;
  /**
   * IMAGE uses case 3 and wire tag 26 (3 << 3 | 2), with the same default-instance fallback when
   * another kind is stored.
   */
  @Override
  public ImageMsgData getImage() {
    if (dataCase_ == 3) {
       return (ImageMsgData) data_;
    }
    return ImageMsgData.getDefaultInstance();
  }
  private void setImage(ImageMsgData value) {
    value.getClass();
  data_ = value;
    dataCase_ = 3;
  }
  private void setImage(
      ImageMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 3;
  }
  private void mergeImage(ImageMsgData value) {
    if (dataCase_ == 3 &&
        data_ != ImageMsgData.getDefaultInstance()) {
      data_ = ImageMsgData.newBuilder((ImageMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 3;
  }
  private void clearImage() {
    if (dataCase_ == 3) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int AUDIO_FIELD_NUMBER = 4;
  /**
   * AUDIO uses case 4 and wire tag 34 (4 << 3 | 2).
   */
  @Override
  public AudioMsgData getAudio() {
    if (dataCase_ == 4) {
       return (AudioMsgData) data_;
    }
    return AudioMsgData.getDefaultInstance();
  }
  private void setAudio(AudioMsgData value) {
    value.getClass();
  data_ = value;
    dataCase_ = 4;
  }
  private void setAudio(
      AudioMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 4;
  }
  private void mergeAudio(AudioMsgData value) {
    if (dataCase_ == 4 &&
        data_ != AudioMsgData.getDefaultInstance()) {
      data_ = AudioMsgData.newBuilder((AudioMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 4;
  }
  private void clearAudio() {
    if (dataCase_ == 4) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int VIDEO_FIELD_NUMBER = 5;
  /**
   * VIDEO uses case 5 and wire tag 42 (5 << 3 | 2).
   */
  @Override
  public VideoMsgData getVideo() {
    if (dataCase_ == 5) {
       return (VideoMsgData) data_;
    }
    return VideoMsgData.getDefaultInstance();
  }
  private void setVideo(VideoMsgData value) {
    value.getClass();
  data_ = value;
    dataCase_ = 5;
  }
  private void setVideo(
      VideoMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 5;
  }
  private void mergeVideo(VideoMsgData value) {
    if (dataCase_ == 5 &&
        data_ != VideoMsgData.getDefaultInstance()) {
      data_ = VideoMsgData.newBuilder((VideoMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 5;
  }
  private void clearVideo() {
    if (dataCase_ == 5) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int FILE_FIELD_NUMBER = 6;
  /**
   * FILE uses case 6 and wire tag 50 (6 << 3 | 2).
   */
  @Override
  public FileMsgData getFile() {
    if (dataCase_ == 6) {
       return (FileMsgData) data_;
    }
    return FileMsgData.getDefaultInstance();
  }
  private void setFile(FileMsgData value) {
    value.getClass();
  data_ = value;
    dataCase_ = 6;
  }
  private void setFile(
      FileMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 6;
  }
  private void mergeFile(FileMsgData value) {
    if (dataCase_ == 6 &&
        data_ != FileMsgData.getDefaultInstance()) {
      data_ = FileMsgData.newBuilder((FileMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 6;
  }
  private void clearFile() {
    if (dataCase_ == 6) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int LOCATION_FIELD_NUMBER = 7;
  /**
   * LOCATION uses case 7 and wire tag 58 (7 << 3 | 2), the highest payload number;
   * DataCase.forNumber has no name for anything above it.
   */
  @Override
  public LocationMsgData getLocation() {
    if (dataCase_ == 7) {
       return (LocationMsgData) data_;
    }
    return LocationMsgData.getDefaultInstance();
  }
  private void setLocation(LocationMsgData value) {
    value.getClass();
  data_ = value;
    dataCase_ = 7;
  }
  private void setLocation(
      LocationMsgData.Builder builderForValue) {
    data_ = builderForValue.build();
    dataCase_ = 7;
  }
  private void mergeLocation(LocationMsgData value) {
    if (dataCase_ == 7 &&
        data_ != LocationMsgData.getDefaultInstance()) {
      data_ = LocationMsgData.newBuilder((LocationMsgData) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 7;
  }
  private void clearLocation() {
    if (dataCase_ == 7) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  /**
   * Each entry of the extra map goes on the wire as a nested key/value message under field 100.
   * The holder's default entry fixes both key and value as strings with "" defaults, and it is
   * used to serialize, size and parse the entries.
   */
  public static final int EXTRA_FIELD_NUMBER = 100;
  public static final class ExtraDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        String, String> defaultEntry;

    static {
      com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
      defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(
          fieldType, "", fieldType, "");
    }

    private ExtraDefaultEntryHolder() {}
  }
  /**
   * Starts as the library's shared empty map. Writers must go through internalGetMutableExtra,
   * which swaps in a private copy before the first change.
   */
  private com.google.protobuf.MapFieldLite<
      String, String> extra_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetExtra() {
    return extra_;
  }
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetMutableExtra() {
    // Copies when isMutable() is false, which the freeze step sets, so the shared or frozen map is not
    // written to.
    if (!extra_.isMutable()) {
      extra_ = extra_.mutableCopy();
    }
    return extra_;
  }
  @Override
  public int getExtraCount() {
    return internalGetExtra().size();
  }
  /**
   * key.getClass() rejects a null key with NullPointerException before the lookup.
   */
  @Override
  public boolean containsExtra(
      String key) {
    key.getClass();
    return internalGetExtra().containsKey(key);
  }
  /**
   * Use {@link #getExtraMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, String> getExtra() {
    return getExtraMap();
  }
  /**
   * Returns a read-only view over the current map rather than a copy; put or remove on the view
   * throws UnsupportedOperationException.
   */
  @Override
  public java.util.Map<String, String> getExtraMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetExtra());
  }
  /**
   * Decides by containsKey, not by a null result from get. For example, with {"a":"1"}, ("a","x")
   * gives "1" and ("b","x") gives "x".
   */
  @Override
  public String getExtraOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String, String> map =
        internalGetExtra();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * Throws an IllegalArgumentException with no message when the key is absent, instead of
   * returning null.
   */
  @Override
  public String getExtraOrThrow(
      String key) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String, String> map =
        internalGetExtra();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  /**
   * Called only from Builder methods, after their copyOnWrite.
   */
  private java.util.Map<String, String> getMutableExtraMap() {
    return internalGetMutableExtra();
  }

  /**
   * The interExtra map is field 101 and has wire tag 810 (101 << 3 | 2). It is handled exactly
   * like extra but stored separately, so the same key can hold different values in the two maps.
   */
  public static final int INTEREXTRA_FIELD_NUMBER = 101;
  public static final class InterExtraDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        String, String> defaultEntry;

    static {
      com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
      defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(
          fieldType, "", fieldType, "");
    }

    private InterExtraDefaultEntryHolder() {}
  }
  private com.google.protobuf.MapFieldLite<
      String, String> interExtra_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetInterExtra() {
    return interExtra_;
  }
  /**
   * Same copy-before-write rule as the extra map: a frozen or shared map is replaced by a mutable
   * copy, never written in place.
   */
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetMutableInterExtra() {
    if (!interExtra_.isMutable()) {
      interExtra_ = interExtra_.mutableCopy();
    }
    return interExtra_;
  }
  @Override
  public int getInterExtraCount() {
    return internalGetInterExtra().size();
  }
  @Override
  public boolean containsInterExtra(
      String key) {
    key.getClass();
    return internalGetInterExtra().containsKey(key);
  }
  /**
   * Use {@link #getInterExtraMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, String> getInterExtra() {
    return getInterExtraMap();
  }
  @Override
  public java.util.Map<String, String> getInterExtraMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetInterExtra());
  }
  @Override
  public String getInterExtraOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String, String> map =
        internalGetInterExtra();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override
  public String getInterExtraOrThrow(
      String key) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String, String> map =
        internalGetInterExtra();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  private java.util.Map<String, String> getMutableInterExtraMap() {
    return internalGetMutableInterExtra();
  }

  /**
   * The id is field 51. Its tag, 410 (51 << 3 | 2), needs two varint bytes on the wire.
   */
  public static final int ID_FIELD_NUMBER = 51;
  private String id_;
  @Override
  public String getId() {
    return id_;
  }
  @Override
  public ByteString
      getIdBytes() {
    // Encodes id_ to UTF-8 on every call, returning a new ByteString each time.
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * Null is rejected by getClass() with NullPointerException, so id_ never becomes null.
   */
  private void setId(
      String value) {
    value.getClass();

    id_ = value;
  }
  private void clearId() {

    // Resets to the default instance's id, which the private constructor sets to "", so writeTo
    // skips the field afterwards.
    id_ = getDefaultInstance().getId();
  }
  /**
   * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8 before id_ is touched,
   * so id_ always holds a decoded string.
   */
  private void setIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  /**
   * The time is field 52, written as an int64 varint under tag 416 (52 << 3 | 0). Zero is never
   * written, so a time of 0 cannot be told from an unset one after a round trip. A negative value
   * costs ten bytes.
   */
  public static final int TIME_FIELD_NUMBER = 52;
  private long time_;
  @Override
  public long getTime() {
    return time_;
  }
  private void setTime(long value) {

    time_ = value;
  }
  private void clearTime() {

    time_ = 0L;
  }

  /**
   * fr is field 53 (tag 426) and follows the same string rules as id: null is rejected, the bytes
   * form must be valid UTF-8, and "" is not written.
   */
  public static final int FR_FIELD_NUMBER = 53;
  private String fr_;
  @Override
  public String getFr() {
    return fr_;
  }
  @Override
  public ByteString
      getFrBytes() {
    return ByteString.copyFromUtf8(fr_);
  }
  private void setFr(
      String value) {
    value.getClass();

    fr_ = value;
  }
  private void clearFr() {

    fr_ = getDefaultInstance().getFr();
  }
  private void setFrBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    fr_ = value.toStringUtf8();
  }

  /**
   * to is field 54 (tag 434), with the same rules as fr and id.
   */
  public static final int TO_FIELD_NUMBER = 54;
  private String to_;
  @Override
  public String getTo() {
    return to_;
  }
  @Override
  public ByteString
      getToBytes() {
    return ByteString.copyFromUtf8(to_);
  }
  private void setTo(
      String value) {
    value.getClass();

    to_ = value;
  }
  private void clearTo() {

    to_ = getDefaultInstance().getTo();
  }
  private void setToBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    to_ = value.toStringUtf8();
  }

  /**
   * Known mention modes are 0, 1 and 2. UNRECOGNIZED (-1) is what getAtType reports for any other
   * stored number; forNumber itself returns null for such a number.
   */
  public enum AtType
      implements com.google.protobuf.Internal.EnumLite {
    AtTypeDefault(0),
    AtTypeNotAll(1),
    AtTypeAll(2),
    UNRECOGNIZED(-1);

    public static final int AtTypeDefault_VALUE = 0;
    public static final int AtTypeNotAll_VALUE = 1;
    public static final int AtTypeAll_VALUE = 2;

    /**
     * Exposes forNumber through the library's number-to-constant lookup interface; like forNumber,
     * it gives null for numbers it does not know.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AtType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AtType>() {
            @Override
            public AtType findValueByNumber(int number) {
              return AtType.forNumber(number);
            }
          };

    private final int value;
    private AtType(int value) {
      this.value = value;
    }
    @Override
    public final int getNumber() {
      return value;
    }
    @Deprecated
    public static AtType valueOf(int value) {
      return forNumber(value);
    }

    public static AtType forNumber(int value) {
      switch (value) {
        case 0: return AtTypeDefault;
        case 1: return AtTypeNotAll;
        case 2: return AtTypeAll;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AtType>
        internalGetValueMap() {
      return internalValueMap;
    }
  }

  /**
   * The mention mode is field 55, sent as an int32 varint under tag 440 (55 << 3 | 0).
   */
  public static final int ATTYPE_FIELD_NUMBER = 55;
  /**
   * Holds the raw number, not the enum constant, so values outside 0 to 2, whether read from the
   * wire or given to setAtTypeValue, are kept and written back out unchanged.
   */
  private int atType_;
  @Override
  public int getAtTypeValue() {
    return atType_;
  }
  /**
   * For example, with atType_ = 7, forNumber returns null and this returns UNRECOGNIZED, while
   * getAtTypeValue still returns 7.
   */
  @Override
  public AtType getAtType() {
    AtType result = AtType.forNumber(atType_);
    return result == null ? AtType.UNRECOGNIZED : result;
  }
  /**
   * Stores any int as is, with no range check.
   */
  private void setAtTypeValue(int value) {
    atType_ = value;
  }
  /**
   * Stores the constant's number; a null constant throws NullPointerException through getClass().
   */
  private void setAtType(AtType value) {
    value.getClass();
    atType_ = value.getNumber();

  }
  private void clearAtType() {

    atType_ = 0;
  }

  /**
   * The mention list is field 56. Each element is written as its own tag-450 string (56 << 3 | 2),
   * not packed, so order and duplicates survive a round trip.
   */
  public static final int ATLIST_FIELD_NUMBER = 56;
  private com.google.protobuf.Internal.ProtobufList<String> atList_;
  @Override
  public java.util.List<String>
      getAtListList() {
    // Returns the internal list itself. Once the freeze step has run, changes through it throw
    // UnsupportedOperationException.
    return atList_;
  }
  @Override
  public int getAtListCount() {
    return atList_.size();
  }
  @Override
  public String getAtList(int index) {
    return atList_.get(index);
  }
  @Override
  public ByteString
      getAtListBytes(int index) {
    return ByteString.copyFromUtf8(
        atList_.get(index));
  }
  /**
   * Before the first write, replaces a frozen or shared empty list with a mutable copy. Every add
   * and set below calls it first, so a list another message may hold is never changed.
   */
  private void ensureAtListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = atList_;
    if (!tmp.isModifiable()) {
      atList_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * List.set throws IndexOutOfBoundsException for an index outside 0 to size minus 1; setting
   * never grows the list.
   */
  private void setAtList(
      int index, String value) {
    value.getClass();
  ensureAtListIsMutable();
    atList_.set(index, value);
  }
  private void addAtList(
      String value) {
    value.getClass();
  ensureAtListIsMutable();
    atList_.add(value);
  }
  /**
   * Appends in iteration order after any existing elements; it does not replace them.
   */
  private void addAllAtList(
      Iterable<String> values) {
    ensureAtListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, atList_);
  }
  /**
   * Points back at the shared empty list instead of clearing in place, so a list shared with
   * another message keeps its elements.
   */
  private void clearAtList() {
    atList_ = emptyProtobufList();
  }
  /**
   * Checks UTF-8 before ensureAtListIsMutable, so invalid bytes throw without copying the list.
   */
  private void addAtListBytes(
      ByteString value) {
    value.getClass();
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureAtListIsMutable();
    atList_.add(value.toStringUtf8());
  }

  /**
   * Writes fields in ascending number order: the payload, then fields 51 to 56, then the map
   * entries. Strings, time and mention mode equal to their defaults are skipped, so a message with
   * only defaults and empty collections writes zero bytes. Because dataCase_ holds a single
   * number, at most one of the seven payload branches runs.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (dataCase_ == 1) {
      output.writeMessage(1, (RawMsgData) data_);
    }
    if (dataCase_ == 2) {
      output.writeMessage(2, (TextMsgData) data_);
    }
    if (dataCase_ == 3) {
      output.writeMessage(3, (ImageMsgData) data_);
    }
    if (dataCase_ == 4) {
      output.writeMessage(4, (AudioMsgData) data_);
    }
    if (dataCase_ == 5) {
      output.writeMessage(5, (VideoMsgData) data_);
    }
    if (dataCase_ == 6) {
      output.writeMessage(6, (FileMsgData) data_);
    }
    if (dataCase_ == 7) {
      output.writeMessage(7, (LocationMsgData) data_);
    }
    if (!id_.isEmpty()) {
      output.writeString(51, getId());
    }
    if (time_ != 0L) {
      output.writeInt64(52, time_);
    }
    if (!fr_.isEmpty()) {
      output.writeString(53, getFr());
    }
    if (!to_.isEmpty()) {
      output.writeString(54, getTo());
    }
    // Compares with AtTypeDefault's number (0), so an unknown stored value such as 7 is still
    // written.
    if (atType_ != AtType.AtTypeDefault.getNumber()) {
      output.writeInt32(55, atType_);
    }
    // Every element repeats the two-byte tag; an empty string element still costs its tag plus a
    // one-byte zero length.
    for (int i = 0; i < atList_.size(); i++) {
      output.writeString(56, atList_.get(i));
    }
    // Each entry is written as a nested message holding the key and the value, under field 100 for
    // extra and field 101 for interExtra.
    for (Map.Entry<String, String> entry
         : internalGetExtra().entrySet()) {
      ExtraDefaultEntryHolder.defaultEntry.serializeTo(
          output, 100, entry.getKey(), entry.getValue());
    }
    for (Map.Entry<String, String> entry
         : internalGetInterExtra().entrySet()) {
      InterExtraDefaultEntryHolder.defaultEntry.serializeTo(
          output, 101, entry.getKey(), entry.getValue());
    }
  }

  /**
   * Caches the total in memoizedSerializedSize, where -1 means not yet computed. Each branch
   * mirrors a branch of writeTo, so the two must change together or the reported length will not
   * match the bytes written.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (dataCase_ == 1) {
      size += CodedOutputStream.computeMessageSize(1, (RawMsgData) data_);
    }
    if (dataCase_ == 2) {
      size += CodedOutputStream.computeMessageSize(2, (TextMsgData) data_);
    }
    if (dataCase_ == 3) {
      size += CodedOutputStream.computeMessageSize(3, (ImageMsgData) data_);
    }
    if (dataCase_ == 4) {
      size += CodedOutputStream.computeMessageSize(4, (AudioMsgData) data_);
    }
    if (dataCase_ == 5) {
      size += CodedOutputStream.computeMessageSize(5, (VideoMsgData) data_);
    }
    if (dataCase_ == 6) {
      size += CodedOutputStream.computeMessageSize(6, (FileMsgData) data_);
    }
    if (dataCase_ == 7) {
      size += CodedOutputStream.computeMessageSize(7, (LocationMsgData) data_);
    }
    if (!id_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(51, getId());
    }
    if (time_ != 0L) {
      size += CodedOutputStream.computeInt64Size(52, time_);
    }
    if (!fr_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(53, getFr());
    }
    if (!to_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(54, getTo());
    }
    if (atType_ != AtType.AtTypeDefault.getNumber()) {
      // Tag 440 needs two bytes and the value is a varint. For example, atType_ = 2 costs 2 + 1 =
      // 3 bytes, and a negative value costs 2 + 10.
      size += CodedOutputStream.computeTagSize(55) + CodedOutputStream.computeInt32SizeNoTag(atType_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < atList_.size(); i++) {
        // Counts each string's length prefix plus its UTF-8 bytes but not its tag. For example,
        // "bob" adds 1 + 3 = 4, and the tag bytes added below bring it to 6.
        dataSize += CodedOutputStream.computeStringSizeNoTag(atList_.get(i));
      }
      size += dataSize;
      // two tag bytes per element of field 56
      size += 2 * getAtListList().size();
    }
    for (Map.Entry<String, String> entry
         : internalGetExtra().entrySet()) {
      // Each entry's size includes its two-byte field tag (tag 802 for 100, 810 for 101), the
      // length prefix and the key/value body.
      size += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
          100, entry.getKey(), entry.getValue());
    }
    for (Map.Entry<String, String> entry
         : internalGetInterExtra().entrySet()) {
      size += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(
          101, entry.getKey(), entry.getValue());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the template. Malformed or
   * non-UTF-8 string input ends in InvalidProtocolBufferException, and the stream forms can also
   * throw IOException from the stream.
   */
  public static GMsg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GMsg parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GMsg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GMsg parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GMsg parseFrom(InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GMsg parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * follow one another in a stream; returns null when the stream is already at its end.
   */
  public static GMsg parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GMsg parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GMsg parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GMsg parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the frozen default, so the first mutator's copyOnWrite gives the builder its own
   * instance.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's set fields into a fresh builder through mergeFrom, which reaches the
   * merge branch of dynamicMethod.
   */
  public static Builder newBuilder(GMsg prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Keeps a working GMsg in instance. Each mutator calls copyOnWrite before touching it, so a
   * message already built or shared is copied first, then forwards to the private setter of the
   * same name. Getters read instance directly and copy nothing.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GMsg, Builder> implements
      GMsgOrBuilder {
    // Construct using com.galravan.photon.im.protocol.GMsg.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public DataCase
    getDataCase() {
      return instance.getDataCase();
    }

    /**
     * Drops whichever payload kind is set, if any.
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }


    @Override
    public RawMsgData getRaw() {
      return instance.getRaw();
    }
    /**
     * Replaces any payload kind already set; the null check runs inside instance.setRaw, after
     * copyOnWrite.
     */
    public Builder setRaw(RawMsgData value) {
      copyOnWrite();
      instance.setRaw(value);
      return this;
      }
    public Builder setRaw(
        RawMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setRaw(builderForValue);
      return this;
    }
    /**
     * Merges only into an existing RAW payload; if another kind is set, value replaces it.
     */
    public Builder mergeRaw(RawMsgData value) {
      copyOnWrite();
      instance.mergeRaw(value);
      return this;
    }
    public Builder clearRaw() {
      copyOnWrite();
      instance.clearRaw();
      return this;
    }

    @Override
    public TextMsgData getText() {
      return instance.getText();
    }
    public Builder setText(TextMsgData value) {
      copyOnWrite();
      instance.setText(value);
      return this;
      }
    public Builder setText(
        TextMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setText(builderForValue);
      return this;
    }
    public Builder mergeText(TextMsgData value) {
      copyOnWrite();
      instance.mergeText(value);
      return this;
    }
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }

    @Override
    public ImageMsgData getImage() {
      return instance.getImage();
    }
    public Builder setImage(ImageMsgData value) {
      copyOnWrite();
      instance.setImage(value);
      return this;
      }
    public Builder setImage(
        ImageMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setImage(builderForValue);
      return this;
    }
    public Builder mergeImage(ImageMsgData value) {
      copyOnWrite();
      instance.mergeImage(value);
      return this;
    }
    public Builder clearImage() {
      copyOnWrite();
      instance.clearImage();
      return this;
    }

    @Override
    public AudioMsgData getAudio() {
      return instance.getAudio();
    }
    public Builder setAudio(AudioMsgData value) {
      copyOnWrite();
      instance.setAudio(value);
      return this;
      }
    public Builder setAudio(
        AudioMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setAudio(builderForValue);
      return this;
    }
    public Builder mergeAudio(AudioMsgData value) {
      copyOnWrite();
      instance.mergeAudio(value);
      return this;
    }
    public Builder clearAudio() {
      copyOnWrite();
      instance.clearAudio();
      return this;
    }

    @Override
    public VideoMsgData getVideo() {
      return instance.getVideo();
    }
    public Builder setVideo(VideoMsgData value) {
      copyOnWrite();
      instance.setVideo(value);
      return this;
      }
    public Builder setVideo(
        VideoMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setVideo(builderForValue);
      return this;
    }
    public Builder mergeVideo(VideoMsgData value) {
      copyOnWrite();
      instance.mergeVideo(value);
      return this;
    }
    public Builder clearVideo() {
      copyOnWrite();
      instance.clearVideo();
      return this;
    }

    @Override
    public FileMsgData getFile() {
      return instance.getFile();
    }
    public Builder setFile(FileMsgData value) {
      copyOnWrite();
      instance.setFile(value);
      return this;
      }
    public Builder setFile(
        FileMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setFile(builderForValue);
      return this;
    }
    public Builder mergeFile(FileMsgData value) {
      copyOnWrite();
      instance.mergeFile(value);
      return this;
    }
    public Builder clearFile() {
      copyOnWrite();
      instance.clearFile();
      return this;
    }

    @Override
    public LocationMsgData getLocation() {
      return instance.getLocation();
    }
    public Builder setLocation(LocationMsgData value) {
      copyOnWrite();
      instance.setLocation(value);
      return this;
      }
    public Builder setLocation(
        LocationMsgData.Builder builderForValue) {
      copyOnWrite();
      instance.setLocation(builderForValue);
      return this;
    }
    public Builder mergeLocation(LocationMsgData value) {
      copyOnWrite();
      instance.mergeLocation(value);
      return this;
    }
    public Builder clearLocation() {
      copyOnWrite();
      instance.clearLocation();
      return this;
    }


    /**
     * Builder map readers go through instance's read-only view, so reading never triggers a copy.
     */
    @Override
    public int getExtraCount() {
      return instance.getExtraMap().size();
    }
    @Override
    public boolean containsExtra(
        String key) {
      key.getClass();
      return instance.getExtraMap().containsKey(key);
    }

    /**
     * Clears the builder's own copy; a map frozen in an earlier built message stays as it was.
     */
    public Builder clearExtra() {
      copyOnWrite();
      instance.getMutableExtraMap().clear();
      return this;
    }
    /**
     * The key is null-checked before copyOnWrite, so a null key fails without copying; removing an
     * absent key changes nothing.
     */
    public Builder removeExtra(
        String key) {
      key.getClass();
      copyOnWrite();
      instance.getMutableExtraMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getExtra() {
      return getExtraMap();
    }
    @Override
    public java.util.Map<String, String> getExtraMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getExtraMap());
    }
    @Override
    public String getExtraOrDefault(
        String key,
        String defaultValue) {
      key.getClass();
      java.util.Map<String, String> map = instance.getExtraMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public String getExtraOrThrow(
        String key) {
      key.getClass();
      java.util.Map<String, String> map = instance.getExtraMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Checks the key and then the value for null before copying; an existing key's value is
     * overwritten.
     */
    public Builder putExtra(
        String key,
        String value) {
      key.getClass();
      value.getClass();
      copyOnWrite();
      instance.getMutableExtraMap().put(key, value);
      return this;
    }
    /**
     * Adds every entry of values, overwriting keys already present.
     */
    public Builder putAllExtra(
        Map<String, String> values) {
      copyOnWrite();
      instance.getMutableExtraMap().putAll(values);
      return this;
    }


    @Override
    public int getInterExtraCount() {
      return instance.getInterExtraMap().size();
    }
    @Override
    public boolean containsInterExtra(
        String key) {
      key.getClass();
      return instance.getInterExtraMap().containsKey(key);
    }

    public Builder clearInterExtra() {
      copyOnWrite();
      instance.getMutableInterExtraMap().clear();
      return this;
    }
    /**
     * Same order as removeExtra: null check first, then copy, then remove.
     */
    public Builder removeInterExtra(
        String key) {
      key.getClass();
      copyOnWrite();
      instance.getMutableInterExtraMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getInterExtraMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getInterExtra() {
      return getInterExtraMap();
    }
    @Override
    public java.util.Map<String, String> getInterExtraMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getInterExtraMap());
    }
    @Override
    public String getInterExtraOrDefault(
        String key,
        String defaultValue) {
      key.getClass();
      java.util.Map<String, String> map = instance.getInterExtraMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public String getInterExtraOrThrow(
        String key) {
      key.getClass();
      java.util.Map<String, String> map = instance.getInterExtraMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * An existing key in interExtra is overwritten, and extra is left untouched.
     */
    public Builder putInterExtra(
        String key,
        String value) {
      key.getClass();
      value.getClass();
      copyOnWrite();
      instance.getMutableInterExtraMap().put(key, value);
      return this;
    }
    public Builder putAllInterExtra(
        Map<String, String> values) {
      copyOnWrite();
      instance.getMutableInterExtraMap().putAll(values);
      return this;
    }


    @Override
    public String getId() {
      return instance.getId();
    }
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * copyOnWrite runs before instance.setId performs its null check, so a null value throws after
     * the copy is made.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    @Override
    public long getTime() {
      return instance.getTime();
    }
    public Builder setTime(long value) {
      copyOnWrite();
      instance.setTime(value);
      return this;
    }
    public Builder clearTime() {
      copyOnWrite();
      instance.clearTime();
      return this;
    }

    @Override
    public String getFr() {
      return instance.getFr();
    }
    @Override
    public ByteString
        getFrBytes() {
      return instance.getFrBytes();
    }
    public Builder setFr(
        String value) {
      copyOnWrite();
      instance.setFr(value);
      return this;
    }
    public Builder clearFr() {
      copyOnWrite();
      instance.clearFr();
      return this;
    }
    public Builder setFrBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFrBytes(value);
      return this;
    }

    @Override
    public String getTo() {
      return instance.getTo();
    }
    @Override
    public ByteString
        getToBytes() {
      return instance.getToBytes();
    }
    public Builder setTo(
        String value) {
      copyOnWrite();
      instance.setTo(value);
      return this;
    }
    public Builder clearTo() {
      copyOnWrite();
      instance.clearTo();
      return this;
    }
    public Builder setToBytes(
        ByteString value) {
      copyOnWrite();
      instance.setToBytes(value);
      return this;
    }

    @Override
    public int getAtTypeValue() {
      return instance.getAtTypeValue();
    }
    /**
     * Accepts numbers outside the known modes; getAtType on the result reports UNRECOGNIZED.
     */
    public Builder setAtTypeValue(int value) {
      copyOnWrite();
      instance.setAtTypeValue(value);
      return this;
    }
    @Override
    public AtType getAtType() {
      return instance.getAtType();
    }
    public Builder setAtType(AtType value) {
      copyOnWrite();
      instance.setAtType(value);
      return this;
    }
    public Builder clearAtType() {
      copyOnWrite();
      instance.clearAtType();
      return this;
    }

    /**
     * Wraps the instance's list in a read-only view, so callers cannot change it without going
     * through copyOnWrite.
     */
    @Override
    public java.util.List<String>
        getAtListList() {
      return java.util.Collections.unmodifiableList(
          instance.getAtListList());
    }
    @Override
    public int getAtListCount() {
      return instance.getAtListCount();
    }
    @Override
    public String getAtList(int index) {
      return instance.getAtList(index);
    }
    @Override
    public ByteString
        getAtListBytes(int index) {
      return instance.getAtListBytes(index);
    }
    public Builder setAtList(
        int index, String value) {
      copyOnWrite();
      instance.setAtList(index, value);
      return this;
    }
    public Builder addAtList(
        String value) {
      copyOnWrite();
      instance.addAtList(value);
      return this;
    }
    public Builder addAllAtList(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllAtList(values);
      return this;
    }
    public Builder clearAtList() {
      copyOnWrite();
      instance.clearAtList();
      return this;
    }
    /**
     * instance.addAtListBytes rejects invalid UTF-8 with IllegalArgumentException.
     */
    public Builder addAtListBytes(
        ByteString value) {
      copyOnWrite();
      instance.addAtListBytes(value);
      return this;
    }
  }
  /**
   * Dispatches on method.ordinal(). Ordinal 0 returns the default instance, 4 a new empty message,
   * 5 a new Builder, and 7 the shared parser. Ordinals 2 and 6 fall through to the final return of
   * DEFAULT_INSTANCE, and any ordinal not listed throws UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // merge the fields of another message through the given visitor
        Visitor visitor = (Visitor) arg0;
        GMsg other = (GMsg) arg1;
        // For each scalar and string, the visitor gets whether each side differs from its default
        // together with its value, and returns the value to keep.
        id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
        time_ = visitor.visitLong(time_ != 0L, time_,
            other.time_ != 0L, other.time_);
        fr_ = visitor.visitString(!fr_.isEmpty(), fr_, !other.fr_.isEmpty(), other.fr_);
        to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
        atType_ = visitor.visitInt(atType_ != 0, atType_, other.atType_ != 0, other.atType_);
        atList_ = visitor.visitList(atList_, other.atList_);
        extra_ = visitor.visitMap(
            extra_, other.internalGetExtra());
        interExtra_ = visitor.visitMap(
            interExtra_, other.internalGetInterExtra());
        // Switches on the other message's case. visitOneofMessage is told whether this message
        // already holds the same kind, so same-kind payloads can be combined rather than replaced.
        switch (other.getDataCase()) {
          case RAW: {
            data_ = visitor.visitOneofMessage(dataCase_ == 1, data_, other.data_);
            break;
          }
          case TEXT: {
            data_ = visitor.visitOneofMessage(dataCase_ == 2, data_, other.data_);
            break;
          }
          case IMAGE: {
            data_ = visitor.visitOneofMessage(dataCase_ == 3, data_, other.data_);
            break;
          }
          case AUDIO: {
            data_ = visitor.visitOneofMessage(dataCase_ == 4, data_, other.data_);
            break;
          }
          case VIDEO: {
            data_ = visitor.visitOneofMessage(dataCase_ == 5, data_, other.data_);
            break;
          }
          case FILE: {
            data_ = visitor.visitOneofMessage(dataCase_ == 6, data_, other.data_);
            break;
          }
          case LOCATION: {
            data_ = visitor.visitOneofMessage(dataCase_ == 7, data_, other.data_);
            break;
          }
          case DATA_NOT_SET: {
            visitor.visitOneofNotSet(dataCase_ != 0);
            break;
          }
          default: {
            break;
          }
        }
        // Only the merge visitor copies the case number. It follows the other message when that
        // one has a payload, keeping dataCase_ in step with data_; when the other has none, this
        // message keeps its own.
        if (visitor == MergeFromVisitor.INSTANCE) {
          if (other.dataCase_ != 0) {
            dataCase_ = other.dataCase_;
          }
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        // read fields from the wire until the end tag
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input. Otherwise a tag is the field number shifted
            // left three bits plus the wire type; for example, 10 is field 1, length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // If RAW already arrived earlier in the input, the old payload's builder merges in
                // the new one, so repeated occurrences combine. A different earlier kind is simply
                // replaced.
                RawMsgData.Builder subBuilder = null;
                if (dataCase_ == 1) {
                  subBuilder = ((RawMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(RawMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((RawMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 1;
                break;
              }
              case 18: {
                // The same merge-on-repeat rule applies to each payload tag from 18 to 58; for
                // example, two TEXT fields in one input end up combined into a single payload.
                TextMsgData.Builder subBuilder = null;
                if (dataCase_ == 2) {
                  subBuilder = (TextMsgData.Builder) ((TextMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(TextMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((TextMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 2;
                break;
              }
              case 26: {
                ImageMsgData.Builder subBuilder = null;
                if (dataCase_ == 3) {
                  subBuilder = ((ImageMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(ImageMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ImageMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 3;
                break;
              }
              case 34: {
                AudioMsgData.Builder subBuilder = null;
                if (dataCase_ == 4) {
                  subBuilder = (AudioMsgData.Builder) ((AudioMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(AudioMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((AudioMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 4;
                break;
              }
              case 42: {
                VideoMsgData.Builder subBuilder = null;
                if (dataCase_ == 5) {
                  subBuilder = ((VideoMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(VideoMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((VideoMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 5;
                break;
              }
              case 50: {
                FileMsgData.Builder subBuilder = null;
                if (dataCase_ == 6) {
                  subBuilder = (FileMsgData.Builder) ((FileMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(FileMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((FileMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 6;
                break;
              }
              case 58: {
                LocationMsgData.Builder subBuilder = null;
                if (dataCase_ == 7) {
                  subBuilder = ((LocationMsgData) data_).toBuilder();
                }
                data_ = input.readMessage(LocationMsgData.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((LocationMsgData) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 7;
                break;
              }
              // 410 is field 51, length-delimited. readStringRequireUtf8 throws
              // InvalidProtocolBufferException on invalid UTF-8, and a repeated id keeps the last
              // value.
              case 410: {
                id_ = input.readStringRequireUtf8();
                break;
              }
              // 416 is field 52 as a varint; a later occurrence overwrites an earlier one.
              case 416: {
                time_ = input.readInt64();
                break;
              }
              case 426: {
                fr_ = input.readStringRequireUtf8();
                break;
              }
              case 434: {
                to_ = input.readStringRequireUtf8();
                break;
              }
              // 440 is field 55. The value is stored with no range check, so unknown mention modes
              // survive the parse.
              case 440: {
                atType_ = input.readInt32();
                break;
              }
              // 450 is field 56. Each occurrence appends one element, after copying the list if it
              // is frozen or the shared empty one.
              case 450: {
                String s = input.readStringRequireUtf8();
                if (!atList_.isModifiable()) {
                  atList_ =
                      GeneratedMessageLite.mutableCopy(atList_);
                }
                atList_.add(s);
                break;
              }
              // 802 is field 100, length-delimited. parseInto reads one entry and puts it into the
              // map, so a repeated key keeps the later value.
              case 802: {
                if (!extra_.isMutable()) {
                  extra_ = extra_.mutableCopy();
                }
                ExtraDefaultEntryHolder.defaultEntry.parseInto(
                    extra_, input, extensionRegistry);
                break;
              }
              case 810: {
                if (!interExtra_.isMutable()) {
                  interExtra_ = interExtra_.mutableCopy();
                }
                InterExtraDefaultEntryHolder.defaultEntry.parseInto(
                    interExtra_, input, extensionRegistry);
                break;
              }
              // Unknown tags are skipped and not kept. skipField returns false on an end-group
              // tag, which also ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped in
            // RuntimeException. A plain IOException is first turned into an
            // InvalidProtocolBufferException with the same message.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        // The parsed values now live in this object; the break leads to the final return of
        // DEFAULT_INSTANCE.
        break;
      }
      case 3: {
        // freeze the repeated and map fields
        atList_.makeImmutable();
        extra_.makeImmutable();
        interExtra_.makeImmutable();
        return null;
      }
      case 4: {
        // Returns a fresh message with "" strings and empty collections, not the shared default.
        return new GMsg();
      }
      case 5: {
        return new Builder();
      }
      case 6:
        break;
      case 7: {
        // Creates the parser lazily with double-checked locking. PARSER is volatile, so a thread
        // that sees it non-null also sees a fully built parser, and the lock lets only one parser
        // be stored.
        com.google.protobuf.Parser<GMsg> parser = PARSER;
        if (parser == null) {
          synchronized (GMsg.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GMsg>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  /**
   * The shared empty message: getters fall back to its values, parsing uses it as the template,
   * and newBuilder starts from it.
   */
  private static final GMsg DEFAULT_INSTANCE;
  static {
    GMsg defaultInstance = new GMsg();
    DEFAULT_INSTANCE = defaultInstance;
    // Freezes the default at class load, so its list and maps are never written; every writer
    // copies first.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GMsg getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first request for a parser, then holds the single shared instance.
   */
  private static volatile com.google.protobuf.Parser<GMsg> PARSER;

  /**
   * Goes through getParserForType, which reaches ordinal 7 of dynamicMethod and so shares the one
   * lazily built parser.
   */
  public static com.google.protobuf.Parser<GMsg> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
