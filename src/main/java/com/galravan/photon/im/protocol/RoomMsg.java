/*
 * Holds one message record in the protobuf lite binary format: at most one payload chosen from
 * seven kinds (raw, text, image, audio, video, file, location), the scalar fields id, time, fr and
 * to, and two string-to-string maps, extra and interExtra. Callers change it only through the
 * nested Builder, whose mutators call copyOnWrite and then the private mutators on RoomMsg, while
 * the message itself exposes only reads. The payload lives in the pair dataCase_ and data_, and
 * the payload getters, clearers, merges, size and write steps test dataCase_ before casting data_.
 * Bytes come in through the stream branch of dynamicMethod, which the static parse methods reach
 * with the shared DEFAULT_INSTANCE as prototype, and go out through writeTo, whose field order and
 * skip rules match getSerializedSize.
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
 * All mutators are private, so outside code can only read an instance and must go through Builder
 * to produce a changed one.
 */
public final class RoomMsg extends GeneratedMessageLite implements RoomMsgOrBuilder {
    /**
     * Wire field numbers: the payload kinds use 1 to 7, the scalar fields 51 to 54 and the two
     * maps 100 and 101; the tag constants in the parse branch are these numbers shifted left by
     * three plus a wire type.
     */
    public static final int AUDIO_FIELD_NUMBER = 4;
    public static final int EXTRA_FIELD_NUMBER = 100;
    public static final int FILE_FIELD_NUMBER = 6;
    public static final int FR_FIELD_NUMBER = 53;
    public static final int ID_FIELD_NUMBER = 51;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    public static final int LOCATION_FIELD_NUMBER = 7;
    /**
     * Created lazily by the parser branch of dynamicMethod under a lock on the class; volatile so
     * a thread that sees it non-null also sees a fully constructed parser.
     */
    private static volatile Parser PARSER;
    public static final int RAW_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 52;
    public static final int TO_FIELD_NUMBER = 54;
    public static final int VIDEO_FIELD_NUMBER = 5;
    /**
     * Shared prototype for newBuilder, the Builder constructor, the static parse methods and the
     * string clear methods; its maps are frozen by the static block further down.
     */
    private static final RoomMsg DEFAULT_INSTANCE = new RoomMsg();
    /**
     * Only touched in the merge branch of dynamicMethod, where the other message's bits are OR-ed
     * in; nothing else in this class reads it.
     */
    private int bitField0_;
    /**
     * Field number of the payload kind held in data_, 1 to 7, or 0 when none is set;
     * DataCase.forNumber turns it into the enum.
     */
    private int dataCase_ = 0;
    /**
     * The single payload object; its runtime type matches dataCase_ and it is null after any
     * clear, so readers must test dataCase_ before casting.
     */
    private Object data_;
    /**
     * Zero doubles as unset: getSerializedSize and writeTo skip it, so a time of 0 is not put on
     * the wire at all.
     */
    private long time_;
    /**
     * Starts as the shared empty immutable map field and is replaced by a mutable copy the first
     * time it must change, in internalGetMutableExtra or the parse branch.
     */
    private MapFieldLite extra_ = MapFieldLite.emptyMapField();
    private MapFieldLite interExtra_ = MapFieldLite.emptyMapField();
    /**
     * An empty string counts as absent: the size and write steps skip it, so it is never written,
     * and a parsed message without field 51 keeps this empty value.
     */
    private String id_ = "";
    private String fr_ = "";
    private String to_ = "";

    /**
     * Holds the entry prototype that reads, sizes and writes each extra map entry; as a separate
     * nested class its static block runs on first use of defaultEntry, not when RoomMsg itself is
     * loaded.
     */
    public static final class ExtraDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            // Key and value are both strings with an empty default, which the entry prototype uses
            // for a key or value that an entry on the wire leaves out.
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }

        private ExtraDefaultEntryHolder() {
        }
    }

    /**
     * Same shape of prototype as ExtraDefaultEntryHolder, kept separate for the interExtra map
     * under field 101.
     */
    public static final class InterExtraDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }

        private InterExtraDefaultEntryHolder() {
        }
    }

    /**
     * Names which payload is set; each constant carries the field number that is used on the wire
     * and stored in dataCase_.
     */
    public enum DataCase implements Internal.EnumLite {
        RAW(1),
        TEXT(2),
        IMAGE(3),
        AUDIO(4),
        VIDEO(5),
        FILE(6),
        LOCATION(7),
        DATA_NOT_SET(0);
        
        private final int value;

        private DataCase(int i) {
            this.value = i;
        }

        /**
         * Delegates to forNumber, so it too returns null for an unknown number instead of throwing
         * as Enum.valueOf would for an unknown name.
         */
        @Deprecated
        public static DataCase valueOf(int i) {
            return forNumber(i);
        }

        /**
         * Maps 0 to DATA_NOT_SET and 1 to 7 to the payload kinds; any other number, say 8 or -1,
         * returns null rather than throwing, so a caller passing outside numbers has to handle
         * null.
         */
        public static DataCase forNumber(int i) {
            if (i == 0) {
                return DATA_NOT_SET;
            }
            switch (i) {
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
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Mutable front end over the RoomMsg held in instance; each mutator calls copyOnWrite before
     * changing it so that a message already returned by build is copied rather than altered, while
     * getters read the current instance without copying.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements RoomMsgOrBuilder {
        @Override
        public DataCase getDataCase() {
            return ((RoomMsg) this.instance).getDataCase();
        }

        /**
         * Drops whichever payload is set, unlike the per-kind clear methods, which act only when
         * their own kind is the current one.
         */
        public Builder clearData() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearData();
            return this;
        }

        @Override
        public RawMsgData getRaw() {
            return ((RoomMsg) this.instance).getRaw();
        }

        /**
         * Replaces any other payload kind, since the oneof holds a single value; a null argument
         * fails with NullPointerException inside RoomMsg.setRaw.
         */
        public Builder setRaw(RawMsgData rawMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).setRaw(rawMsgData);
            return this;
        }

        /**
         * The given builder is built at once and only the result is stored, so later changes to
         * that builder do not reach this message.
         */
        public Builder setRaw(RawMsgData.Builder builder) {
            copyOnWrite();
            ((RoomMsg) this.instance).setRaw(builder);
            return this;
        }

        /**
         * If a raw payload is already set its fields are combined with the argument; otherwise the
         * argument becomes the payload, as RoomMsg.mergeRaw decides.
         */
        public Builder mergeRaw(RawMsgData rawMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).mergeRaw(rawMsgData);
            return this;
        }

        /**
         * Does nothing when a different payload kind is set, so it cannot be used to clear text or
         * image by mistake.
         */
        public Builder clearRaw() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearRaw();
            return this;
        }

        @Override
        public TextMsgData getText() {
            return ((RoomMsg) this.instance).getText();
        }

        /**
         * Setting text discards a stored raw, image, audio, video, file or location payload.
         */
        public Builder setText(TextMsgData textMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).setText(textMsgData);
            return this;
        }

        public Builder setText(TextMsgData.Builder builder) {
            copyOnWrite();
            ((RoomMsg) this.instance).setText(builder);
            return this;
        }

        /**
         * Merging text onto an image payload does not combine them: the image is dropped and the
         * text stored alone.
         */
        public Builder mergeText(TextMsgData textMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).mergeText(textMsgData);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearText();
            return this;
        }

        @Override
        public ImageMsgData getImage() {
            return ((RoomMsg) this.instance).getImage();
        }

        /**
         * Same rules as setRaw: null throws, and the previous payload kind is replaced.
         */
        public Builder setImage(ImageMsgData imageMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).setImage(imageMsgData);
            return this;
        }

        public Builder setImage(ImageMsgData.Builder builder) {
            copyOnWrite();
            ((RoomMsg) this.instance).setImage(builder);
            return this;
        }

        public Builder mergeImage(ImageMsgData imageMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).mergeImage(imageMsgData);
            return this;
        }

        /**
         * Only clears when image is the current payload; an audio payload, for instance, survives
         * this call.
         */
        public Builder clearImage() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearImage();
            return this;
        }

        @Override
        public AudioMsgData getAudio() {
            return ((RoomMsg) this.instance).getAudio();
        }

        /**
         * dataCase_ becomes 4 after this call whatever was stored before.
         */
        public Builder setAudio(AudioMsgData audioMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).setAudio(audioMsgData);
            return this;
        }

        public Builder setAudio(AudioMsgData.Builder builder) {
            copyOnWrite();
            ((RoomMsg) this.instance).setAudio(builder);
            return this;
        }

        /**
         * Combines with an existing non-default audio payload, otherwise stores the argument as it
         * is.
         */
        public Builder mergeAudio(AudioMsgData audioMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).mergeAudio(audioMsgData);
            return this;
        }

        public Builder clearAudio() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearAudio();
            return this;
        }

        @Override
        public VideoMsgData getVideo() {
            return ((RoomMsg) this.instance).getVideo();
        }

        /**
         * After this call getDataCase returns VIDEO and the other payload getters return their
         * default instances.
         */
        public Builder setVideo(VideoMsgData videoMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).setVideo(videoMsgData);
            return this;
        }

        public Builder setVideo(VideoMsgData.Builder builder) {
            copyOnWrite();
            ((RoomMsg) this.instance).setVideo(builder);
            return this;
        }

        public Builder mergeVideo(VideoMsgData videoMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).mergeVideo(videoMsgData);
            return this;
        }

        public Builder clearVideo() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearVideo();
            return this;
        }

        @Override
        public FileMsgData getFile() {
            return ((RoomMsg) this.instance).getFile();
        }

        /**
         * Switches the payload to file; a following getText returns TextMsgData's default
         * instance.
         */
        public Builder setFile(FileMsgData fileMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).setFile(fileMsgData);
            return this;
        }

        public Builder setFile(FileMsgData.Builder builder) {
            copyOnWrite();
            ((RoomMsg) this.instance).setFile(builder);
            return this;
        }

        public Builder mergeFile(FileMsgData fileMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).mergeFile(fileMsgData);
            return this;
        }

        public Builder clearFile() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearFile();
            return this;
        }

        @Override
        public LocationMsgData getLocation() {
            return ((RoomMsg) this.instance).getLocation();
        }

        /**
         * Switches the payload to location, dataCase_ 7.
         */
        public Builder setLocation(LocationMsgData locationMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).setLocation(locationMsgData);
            return this;
        }

        public Builder setLocation(LocationMsgData.Builder builder) {
            copyOnWrite();
            ((RoomMsg) this.instance).setLocation(builder);
            return this;
        }

        public Builder mergeLocation(LocationMsgData locationMsgData) {
            copyOnWrite();
            ((RoomMsg) this.instance).mergeLocation(locationMsgData);
            return this;
        }

        /**
         * Leaves dataCase_ untouched unless location is the current payload.
         */
        public Builder clearLocation() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearLocation();
            return this;
        }

        @Override
        public String getId() {
            return ((RoomMsg) this.instance).getId();
        }

        @Override
        public ByteString getIdBytes() {
            return ((RoomMsg) this.instance).getIdBytes();
        }

        /**
         * copyOnWrite runs before the null check in RoomMsg.setId, so a null argument throws after
         * the copy but leaves the instance's id as it was.
         */
        public Builder setId(String str) {
            copyOnWrite();
            ((RoomMsg) this.instance).setId(str);
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected by checkByteStringIsUtf8 inside
         * RoomMsg.setIdBytes before id_ changes.
         */
        public Builder setIdBytes(ByteString bytes) {
            copyOnWrite();
            ((RoomMsg) this.instance).setIdBytes(bytes);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearId();
            return this;
        }

        @Override
        public long getTime() {
            return ((RoomMsg) this.instance).getTime();
        }

        /**
         * Any long is accepted; 0 is indistinguishable from unset once written, and a negative
         * value costs ten bytes as a varint.
         */
        public Builder setTime(long j) {
            copyOnWrite();
            ((RoomMsg) this.instance).setTime(j);
            return this;
        }

        public Builder clearTime() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearTime();
            return this;
        }

        @Override
        public String getFr() {
            return ((RoomMsg) this.instance).getFr();
        }

        @Override
        public ByteString getFrBytes() {
            return ((RoomMsg) this.instance).getFrBytes();
        }

        /**
         * Null throws NullPointerException from RoomMsg.setFr, after copyOnWrite has run.
         */
        public Builder setFr(String str) {
            copyOnWrite();
            ((RoomMsg) this.instance).setFr(str);
            return this;
        }

        /**
         * Validates UTF-8 first, so invalid bytes leave fr unchanged.
         */
        public Builder setFrBytes(ByteString bytes) {
            copyOnWrite();
            ((RoomMsg) this.instance).setFrBytes(bytes);
            return this;
        }

        public Builder clearFr() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearFr();
            return this;
        }

        @Override
        public String getTo() {
            return ((RoomMsg) this.instance).getTo();
        }

        @Override
        public ByteString getToBytes() {
            return ((RoomMsg) this.instance).getToBytes();
        }

        /**
         * Null throws NullPointerException from RoomMsg.setTo, after copyOnWrite has run.
         */
        public Builder setTo(String str) {
            copyOnWrite();
            ((RoomMsg) this.instance).setTo(str);
            return this;
        }

        /**
         * Validates UTF-8 first, so invalid bytes leave to unchanged.
         */
        public Builder setToBytes(ByteString bytes) {
            copyOnWrite();
            ((RoomMsg) this.instance).setToBytes(bytes);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ((RoomMsg) this.instance).clearTo();
            return this;
        }

        @Override
        public int getExtraCount() {
            // Reads the size straight from the current instance without copying it.
            return ((RoomMsg) this.instance).getExtraMap().size();
        }

        @Override
        public boolean containsExtra(String str) {
            // str.getClass() is a null check: a null key throws NullPointerException instead of
            // returning false.
            str.getClass();
            return ((RoomMsg) this.instance).getExtraMap().containsKey(str);
        }

        @Override
        @Deprecated
        public Map<String, String> getExtra() {
            return getExtraMap();
        }

        @Override
        public Map<String, String> getExtraMap() {
            // Wraps the current map in an unmodifiable view, so writes must go through putExtra,
            // removeExtra or clearExtra instead.
            return Collections.unmodifiableMap(((RoomMsg) this.instance).getExtraMap());
        }

        /**
         * Uses containsKey then get, so a present key returns its stored value and str2 is
         * returned only when the key is absent; for example, key "k" missing with default "x"
         * yields "x".
         */
        @Override
        public String getExtraOrDefault(String str, String str2) {
            str.getClass();
            Map extraMap = ((RoomMsg) this.instance).getExtraMap();
            return extraMap.containsKey(str) ? (String) extraMap.get(str) : str2;
        }

        /**
         * A missing key throws IllegalArgumentException with no message text.
         */
        @Override
        public String getExtraOrThrow(String str) {
            str.getClass();
            Map extraMap = ((RoomMsg) this.instance).getExtraMap();
            if (extraMap.containsKey(str)) {
                return (String) extraMap.get(str);
            }
            throw new IllegalArgumentException();
        }

        /**
         * getMutableExtraMap swaps in a mutable copy first if the current map is frozen, then this
         * empties it.
         */
        public Builder clearExtra() {
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableExtraMap().clear();
            return this;
        }

        /**
         * The key is null-checked before copyOnWrite; removing a key that is not present leaves
         * the map as it was.
         */
        public Builder removeExtra(String str) {
            str.getClass();
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableExtraMap().remove(str);
            return this;
        }

        /**
         * Key and value are both null-checked before copyOnWrite, so a null argument leaves the
         * builder untouched; an existing key has its value replaced.
         */
        public Builder putExtra(String str, String str2) {
            str.getClass();
            str2.getClass();
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableExtraMap().put(str, str2);
            return this;
        }

        /**
         * Entries go through the mutable map's putAll, so keys already present take their value
         * from map.
         */
        public Builder putAllExtra(Map<String, String> map) {
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableExtraMap().putAll(map);
            return this;
        }

        /**
         * The interExtra accessors mirror the extra ones; the two maps are separate, so a key in
         * one says nothing about the other.
         */
        @Override
        public int getInterExtraCount() {
            return ((RoomMsg) this.instance).getInterExtraMap().size();
        }

        @Override
        public boolean containsInterExtra(String str) {
            // A null key throws NullPointerException here rather than returning false.
            str.getClass();
            return ((RoomMsg) this.instance).getInterExtraMap().containsKey(str);
        }

        @Override
        @Deprecated
        public Map<String, String> getInterExtra() {
            return getInterExtraMap();
        }

        @Override
        public Map<String, String> getInterExtraMap() {
            return Collections.unmodifiableMap(((RoomMsg) this.instance).getInterExtraMap());
        }

        @Override
        public String getInterExtraOrDefault(String str, String str2) {
            // Returns str2 only when the key is absent from interExtra, after a null check on the
            // key.
            str.getClass();
            Map interExtraMap = ((RoomMsg) this.instance).getInterExtraMap();
            return interExtraMap.containsKey(str) ? (String) interExtraMap.get(str) : str2;
        }

        @Override
        public String getInterExtraOrThrow(String str) {
            // A missing key throws IllegalArgumentException with no message text.
            str.getClass();
            Map interExtraMap = ((RoomMsg) this.instance).getInterExtraMap();
            if (interExtraMap.containsKey(str)) {
                return (String) interExtraMap.get(str);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Empties interExtra after making it mutable; extra is not touched.
         */
        public Builder clearInterExtra() {
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableInterExtraMap().clear();
            return this;
        }

        public Builder removeInterExtra(String str) {
            str.getClass();
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableInterExtraMap().remove(str);
            return this;
        }

        /**
         * Both arguments are null-checked before copyOnWrite, so a failed call changes nothing.
         */
        public Builder putInterExtra(String str, String str2) {
            str.getClass();
            str2.getClass();
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableInterExtraMap().put(str, str2);
            return this;
        }

        public Builder putAllInterExtra(Map<String, String> map) {
            copyOnWrite();
            ((RoomMsg) this.instance).getMutableInterExtraMap().putAll(map);
            return this;
        }

        /**
         * Passes DEFAULT_INSTANCE to the library builder as its prototype; newBuilder reaches this
         * constructor through the branch of dynamicMethod that returns new Builder().
         */
        private Builder() {
            super(RoomMsg.DEFAULT_INSTANCE);
        }
    }

    /**
     * Acts only when audio is the current payload; when text is set (dataCase_ 2) the call leaves
     * it alone.
     */
    private void clearAudio() {
        if (this.dataCase_ == 4) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * Resets both halves of the oneof together so that dataCase_ and data_ never disagree.
     */
    private void clearData() {
        this.dataCase_ = 0;
        this.data_ = null;
    }

    private void clearFile() {
        if (this.dataCase_ == 6) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * Resets to the value the default instance holds, so a cleared fr and a never-set fr compare
     * the same.
     */
    private void clearFr() {
        this.fr_ = getDefaultInstance().getFr();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    /**
     * Only clears an image payload; every other kind is left as it is.
     */
    private void clearImage() {
        if (this.dataCase_ == 3) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    private void clearLocation() {
        if (this.dataCase_ == 7) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    private void clearRaw() {
        if (this.dataCase_ == 1) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    private void clearText() {
        if (this.dataCase_ == 2) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * Zero is the unset value, so a cleared time is left out by writeTo.
     */
    private void clearTime() {
        this.time_ = 0;
    }

    private void clearTo() {
        this.to_ = getDefaultInstance().getTo();
    }

    private void clearVideo() {
        if (this.dataCase_ == 5) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    /**
     * Returns the one shared instance, which callers must not change; its maps are frozen in the
     * static block.
     */
    public static RoomMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Raw access for reads, sizing and writing; it may still be the shared immutable empty field,
     * so nothing may be written through it.
     */
    private MapFieldLite internalGetExtra() {
        return this.extra_;
    }

    private MapFieldLite internalGetInterExtra() {
        return this.interExtra_;
    }

    /**
     * Copy on first write: a frozen map, such as the shared empty one or one frozen by the
     * freezing branch of dynamicMethod, is replaced by a mutable copy, and later calls reuse that
     * copy.
     */
    private MapFieldLite internalGetMutableExtra() {
        if (!this.extra_.isMutable()) {
            this.extra_ = this.extra_.mutableCopy();
        }
        return this.extra_;
    }

    private MapFieldLite internalGetMutableInterExtra() {
        if (!this.interExtra_.isMutable()) {
            this.interExtra_ = this.interExtra_.mutableCopy();
        }
        return this.interExtra_;
    }

    /**
     * With audio already set and not the default instance, stored and given payloads are combined
     * field by field through a builder, buildPartial skipping any required-field check; if the
     * stored value is the default instance or another kind is set, the argument replaces it, and
     * either way dataCase_ ends at 4.
     */
    private void mergeAudio(AudioMsgData audioMsgData) {
        if (this.dataCase_ == 4) {
            if (this.data_ != AudioMsgData.getDefaultInstance()) {
                this.data_ = ((AudioMsgData.Builder) AudioMsgData.newBuilder((AudioMsgData) this.data_).mergeFrom(audioMsgData)).buildPartial();
            } else {
                this.data_ = audioMsgData;
            }
        } else {
            this.data_ = audioMsgData;
        }
        this.dataCase_ = 4;
    }

    /**
     * The identity test against FileMsgData's default instance avoids building a merge copy when
     * the stored value adds nothing; after setFile(FileMsgData.getDefaultInstance()), for example,
     * a merge simply stores the argument.
     */
    private void mergeFile(FileMsgData fileMsgData) {
        if (this.dataCase_ == 6) {
            if (this.data_ != FileMsgData.getDefaultInstance()) {
                this.data_ = ((FileMsgData.Builder) FileMsgData.newBuilder((FileMsgData) this.data_).mergeFrom(fileMsgData)).buildPartial();
            } else {
                this.data_ = fileMsgData;
            }
        } else {
            this.data_ = fileMsgData;
        }
        this.dataCase_ = 6;
    }

    /**
     * Merge only happens when image is already the payload; from text or no payload this behaves
     * like setImage without its null check.
     */
    private void mergeImage(ImageMsgData imageMsgData) {
        if (this.dataCase_ == 3) {
            if (this.data_ != ImageMsgData.getDefaultInstance()) {
                this.data_ = ((ImageMsgData.Builder) ImageMsgData.newBuilder((ImageMsgData) this.data_).mergeFrom(imageMsgData)).buildPartial();
            } else {
                this.data_ = imageMsgData;
            }
        } else {
            this.data_ = imageMsgData;
        }
        this.dataCase_ = 3;
    }

    private void mergeLocation(LocationMsgData locationMsgData) {
        if (this.dataCase_ == 7) {
            if (this.data_ != LocationMsgData.getDefaultInstance()) {
                this.data_ = ((LocationMsgData.Builder) LocationMsgData.newBuilder((LocationMsgData) this.data_).mergeFrom(locationMsgData)).buildPartial();
            } else {
                this.data_ = locationMsgData;
            }
        } else {
            this.data_ = locationMsgData;
        }
        this.dataCase_ = 7;
    }

    /**
     * Fields set in rawMsgData override those in the stored raw payload, and fields it leaves
     * unset keep the stored values, because the stored payload is the base of the builder.
     */
    private void mergeRaw(RawMsgData rawMsgData) {
        if (this.dataCase_ == 1) {
            if (this.data_ != RawMsgData.getDefaultInstance()) {
                this.data_ = ((RawMsgData.Builder) RawMsgData.newBuilder((RawMsgData) this.data_).mergeFrom(rawMsgData)).buildPartial();
            } else {
                this.data_ = rawMsgData;
            }
        } else {
            this.data_ = rawMsgData;
        }
        this.dataCase_ = 1;
    }

    private void mergeText(TextMsgData textMsgData) {
        if (this.dataCase_ == 2) {
            if (this.data_ != TextMsgData.getDefaultInstance()) {
                this.data_ = ((TextMsgData.Builder) TextMsgData.newBuilder((TextMsgData) this.data_).mergeFrom(textMsgData)).buildPartial();
            } else {
                this.data_ = textMsgData;
            }
        } else {
            this.data_ = textMsgData;
        }
        this.dataCase_ = 2;
    }

    private void mergeVideo(VideoMsgData videoMsgData) {
        if (this.dataCase_ == 5) {
            if (this.data_ != VideoMsgData.getDefaultInstance()) {
                this.data_ = ((VideoMsgData.Builder) VideoMsgData.newBuilder((VideoMsgData) this.data_).mergeFrom(videoMsgData)).buildPartial();
            } else {
                this.data_ = videoMsgData;
            }
        } else {
            this.data_ = videoMsgData;
        }
        this.dataCase_ = 5;
    }

    /**
     * Calls toBuilder on the default instance, which reaches the branch of dynamicMethod that
     * returns new Builder().
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, so several messages
     * can be read one after another from the same stream.
     */
    public static RoomMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * DEFAULT_INSTANCE serves as the prototype, and the new instance is filled by the stream
     * branch of dynamicMethod.
     */
    public static RoomMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE, the new-instance branch of
     * dynamicMethod, or the library while building and parsing.
     */
    private RoomMsg() {
    }

    @Override
    public DataCase getDataCase() {
        // Never null here, since dataCase_ is only ever assigned values from 0 to 7 in this class.
        return DataCase.forNumber(this.dataCase_);
    }

    /**
     * Returns RawMsgData's default instance, not null, when raw is not the payload, so an absent
     * raw and an empty one look alike without getDataCase.
     */
    @Override
    public RawMsgData getRaw() {
        if (this.dataCase_ == 1) {
            return (RawMsgData) this.data_;
        }
        return RawMsgData.getDefaultInstance();
    }

    /**
     * Never null: with another kind set, TextMsgData's default instance comes back.
     */
    @Override
    public TextMsgData getText() {
        if (this.dataCase_ == 2) {
            return (TextMsgData) this.data_;
        }
        return TextMsgData.getDefaultInstance();
    }

    @Override
    public ImageMsgData getImage() {
        if (this.dataCase_ == 3) {
            return (ImageMsgData) this.data_;
        }
        return ImageMsgData.getDefaultInstance();
    }

    @Override
    public AudioMsgData getAudio() {
        if (this.dataCase_ == 4) {
            return (AudioMsgData) this.data_;
        }
        return AudioMsgData.getDefaultInstance();
    }

    @Override
    public VideoMsgData getVideo() {
        if (this.dataCase_ == 5) {
            return (VideoMsgData) this.data_;
        }
        return VideoMsgData.getDefaultInstance();
    }

    /**
     * Never null: with another kind set, FileMsgData's default instance comes back.
     */
    @Override
    public FileMsgData getFile() {
        if (this.dataCase_ == 6) {
            return (FileMsgData) this.data_;
        }
        return FileMsgData.getDefaultInstance();
    }

    @Override
    public LocationMsgData getLocation() {
        if (this.dataCase_ == 7) {
            return (LocationMsgData) this.data_;
        }
        return LocationMsgData.getDefaultInstance();
    }

    @Override
    public String getId() {
        return this.id_;
    }

    /**
     * Encodes id_ as UTF-8 on each call; nothing is cached, so every call builds a new ByteString.
     */
    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override
    public long getTime() {
        return this.time_;
    }

    @Override
    public String getFr() {
        return this.fr_;
    }

    /**
     * Encodes fr_ as UTF-8 on each call, without caching.
     */
    @Override
    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(this.fr_);
    }

    @Override
    public String getTo() {
        return this.to_;
    }

    @Override
    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(this.to_);
    }

    /**
     * getClass() acts as the null check; the two assignments then switch the oneof, discarding any
     * other kind that was stored.
     */
    private void setRaw(RawMsgData rawMsgData) {
        rawMsgData.getClass();
        this.data_ = rawMsgData;
        this.dataCase_ = 1;
    }

    /**
     * No separate null check: a null builder fails on build().
     */
    private void setRaw(RawMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 1;
    }

    private void setText(TextMsgData textMsgData) {
        textMsgData.getClass();
        this.data_ = textMsgData;
        this.dataCase_ = 2;
    }

    private void setText(TextMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 2;
    }

    private void setImage(ImageMsgData imageMsgData) {
        imageMsgData.getClass();
        this.data_ = imageMsgData;
        this.dataCase_ = 3;
    }

    private void setImage(ImageMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 3;
    }

    private void setAudio(AudioMsgData audioMsgData) {
        audioMsgData.getClass();
        this.data_ = audioMsgData;
        this.dataCase_ = 4;
    }

    private void setAudio(AudioMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 4;
    }

    private void setVideo(VideoMsgData videoMsgData) {
        videoMsgData.getClass();
        this.data_ = videoMsgData;
        this.dataCase_ = 5;
    }

    private void setVideo(VideoMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 5;
    }

    private void setFile(FileMsgData fileMsgData) {
        fileMsgData.getClass();
        this.data_ = fileMsgData;
        this.dataCase_ = 6;
    }

    private void setFile(FileMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 6;
    }

    private void setLocation(LocationMsgData locationMsgData) {
        locationMsgData.getClass();
        this.data_ = locationMsgData;
        this.dataCase_ = 7;
    }

    private void setLocation(LocationMsgData.Builder builder) {
        this.data_ = builder.build();
        this.dataCase_ = 7;
    }

    /**
     * The null check comes before the assignment, so a failed call leaves id_ as it was.
     */
    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    /**
     * Validation comes first so invalid bytes leave id_ unchanged.
     */
    private void setIdBytes(ByteString bytes) {
        checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setTime(long j) {
        this.time_ = j;
    }

    /**
     * A null argument throws before fr_ changes.
     */
    private void setFr(String str) {
        str.getClass();
        this.fr_ = str;
    }

    private void setFrBytes(ByteString bytes) {
        checkByteStringIsUtf8(bytes);
        this.fr_ = bytes.toStringUtf8();
    }

    /**
     * A null argument throws before to_ changes.
     */
    private void setTo(String str) {
        str.getClass();
        this.to_ = str;
    }

    private void setToBytes(ByteString bytes) {
        checkByteStringIsUtf8(bytes);
        this.to_ = bytes.toStringUtf8();
    }

    /**
     * Used only by the Builder's map mutators; it returns the live mutable field, not a copy.
     */
    private Map<String, String> getMutableExtraMap() {
        return internalGetMutableExtra();
    }

    private Map<String, String> getMutableInterExtraMap() {
        return internalGetMutableInterExtra();
    }

    // Dispatches on the ordinal of the requested lite-runtime operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        // Branches that break out return DEFAULT_INSTANCE at the end, the others return the
        // prototype, this after a merge, null after freezing, a new instance, a new builder or the
        // parser, and an unknown ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // Combines other into this through the visitor; each scalar visit gets flags
                // saying whether this and other hold a non-default value, an empty string or zero
                // counting as unset.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) firstArg;
                RoomMsg other = (RoomMsg) secondArg;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0L, this.time_, other.time_ != 0L, other.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                // Maps are handed to the visitor whole, which decides how entries of other join
                // those of this.
                this.extra_ = visitor.visitMap(this.extra_, other.internalGetExtra());
                this.interExtra_ = visitor.visitMap(this.interExtra_, other.internalGetInterExtra());
                // Picks the branch by other's payload kind; the flag passed tells the visitor
                // whether this already holds the same kind, so it can merge into that value rather
                // than replace it.
                switch (other.getDataCase()) {
                    case RAW:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 1, this.data_, other.data_);
                        break;
                    case TEXT:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 2, this.data_, other.data_);
                        break;
                    case IMAGE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 3, this.data_, other.data_);
                        break;
                    case AUDIO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 4, this.data_, other.data_);
                        break;
                    case VIDEO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 5, this.data_, other.data_);
                        break;
                    case FILE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 6, this.data_, other.data_);
                        break;
                    case LOCATION:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 7, this.data_, other.data_);
                        break;
                    case DATA_NOT_SET:
                        // When other has no payload only the flag for this is reported, and data_
                        // is left as it is.
                        visitor.visitOneofNotSet(this.dataCase_ != 0);
                        break;
                    default:
                        break;
                }
                // Only the merge visitor copies the case number; this keeps dataCase_ in step with
                // data_, e.g. this holds text (2) and other an image (3), so data_ becomes the
                // image and dataCase_ becomes 3.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    if (other.dataCase_ != 0) {
                        this.dataCase_ = other.dataCase_;
                    }
                    // Presence bits are OR-ed, so a bit set in either message stays set.
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) firstArg;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) secondArg;
                boolean done = false;
                // Reads tag after tag until readTag returns 0 at the end of input or skipField
                // reports an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 × 8 + 2); the other payload
                            // tags follow the same rule, 18, 26, 34, 42, 50 and 58 for fields 2 to
                            // 7.
                            case 10: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                // If raw is already the payload its builder is kept so the new
                                // bytes merge onto it: a repeated field 1 in one stream combines,
                                // while a field of another kind, e.g. tag 18 after tag 10,
                                // replaces the raw payload outright.
                                if (this.dataCase_ == 1) {
                                    subBuilder = (RawMsgData.Builder) ((RawMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(RawMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RawMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 1;
                                break;
                            }
                            case 18: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.dataCase_ == 2) {
                                    subBuilder = (TextMsgData.Builder) ((TextMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(TextMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TextMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 2;
                                break;
                            }
                            case 26: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.dataCase_ == 3) {
                                    subBuilder = (ImageMsgData.Builder) ((ImageMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ImageMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImageMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 3;
                                break;
                            }
                            case 34: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.dataCase_ == 4) {
                                    subBuilder = (AudioMsgData.Builder) ((AudioMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(AudioMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AudioMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 4;
                                break;
                            }
                            case 42: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.dataCase_ == 5) {
                                    subBuilder = (VideoMsgData.Builder) ((VideoMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(VideoMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((VideoMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 5;
                                break;
                            }
                            case 50: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.dataCase_ == 6) {
                                    subBuilder = (FileMsgData.Builder) ((FileMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(FileMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((FileMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 6;
                                break;
                            }
                            // Tag 58 is field 7, location, with the same merge-on-repeat handling
                            // as the other payload kinds.
                            case 58: {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.dataCase_ == 7) {
                                    subBuilder = (LocationMsgData.Builder) ((LocationMsgData) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(LocationMsgData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((LocationMsgData) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 7;
                                break;
                            }
                            // Tag 410 is field 51 as a length-delimited string (51 × 8 + 2); 426
                            // and 434 are fields 53 and 54 the same way, and readStringRequireUtf8
                            // rejects invalid UTF-8 with an exception.
                            case 410:
                                this.id_ = input.readStringRequireUtf8();
                                break;
                            // Tag 416 is field 52 with wire type 0 (52 × 8), a varint read as a
                            // signed 64-bit value.
                            case 416:
                                this.time_ = input.readInt64();
                                break;
                            case 426:
                                this.fr_ = input.readStringRequireUtf8();
                                break;
                            case 434:
                                this.to_ = input.readStringRequireUtf8();
                                break;
                            // Tag 802 is field 100 (100 × 8 + 2); each occurrence is one map
                            // entry, so the map is made mutable before parseInto adds it, and a
                            // repeated key keeps the value read last.
                            case 802:
                                if (!this.extra_.isMutable()) {
                                    this.extra_ = this.extra_.mutableCopy();
                                }
                                ExtraDefaultEntryHolder.defaultEntry.parseInto(this.extra_, input, extensionRegistry);
                                break;
                            // Tag 810 is field 101 (101 × 8 + 2) for interExtra, handled the same
                            // way as extra.
                            case 810:
                                if (!this.interExtra_.isMutable()) {
                                    this.interExtra_ = this.interExtra_.mutableCopy();
                                }
                                InterExtraDefaultEntryHolder.defaultEntry.parseInto(this.interExtra_, input, extensionRegistry);
                                break;
                            default:
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as RuntimeException with the original
                        // InvalidProtocolBufferException as its cause.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors become an InvalidProtocolBufferException carrying only
                        // the message text, then are wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // Freezes both maps so any later write must first take a mutable copy in
                // internalGetMutableExtra, internalGetMutableInterExtra or the parse branch.
                this.extra_.makeImmutable();
                this.interExtra_.makeImmutable();
                return null;
            case 4:
                // A new instance with every field at its initial value: no payload, empty strings,
                // zero time and the shared empty maps.
                return new RoomMsg();
            case 5:
                return new Builder();
            // Like case 0, this yields DEFAULT_INSTANCE, here by breaking to the return at the
            // end.
            case 6:
                break;
            case 7:
                // Double-checked creation: the outer test skips the lock once PARSER is set, and
                // the inner one stops two threads that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (RoomMsg.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in text order;
        // makeImmutable reaches the freezing branch of dynamicMethod, so the shared prototype's
        // maps cannot be changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int i;
        // memoizedSerializedSize holds -1 until the first call; after that the stored size is
        // returned, so the count reflects the fields as they stood at that first call.
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        // At most one of these seven payload tests can pass because dataCase_ holds a single
        // value; with no payload they add nothing.
        if (this.dataCase_ == 1) {
            i = CodedOutputStream.computeMessageSize(1, (RawMsgData) this.data_) + 0;
        } else {
            i = 0;
        }
        if (this.dataCase_ == 2) {
            i += CodedOutputStream.computeMessageSize(2, (TextMsgData) this.data_);
        }
        if (this.dataCase_ == 3) {
            i += CodedOutputStream.computeMessageSize(3, (ImageMsgData) this.data_);
        }
        if (this.dataCase_ == 4) {
            i += CodedOutputStream.computeMessageSize(4, (AudioMsgData) this.data_);
        }
        if (this.dataCase_ == 5) {
            i += CodedOutputStream.computeMessageSize(5, (VideoMsgData) this.data_);
        }
        if (this.dataCase_ == 6) {
            i += CodedOutputStream.computeMessageSize(6, (FileMsgData) this.data_);
        }
        if (this.dataCase_ == 7) {
            i += CodedOutputStream.computeMessageSize(7, (LocationMsgData) this.data_);
        }
        // Default values add no bytes; for id "ab", tag 410 needs two varint bytes, plus one
        // length byte and two UTF-8 bytes, giving 5.
        if (!this.id_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(51, getId());
        }
        // A time of 1 costs 3 bytes, two for tag 416 and one for the value; any negative time
        // costs 12, since a negative long takes ten varint bytes.
        long j = this.time_;
        if (j != 0) {
            i += CodedOutputStream.computeInt64Size(52, j);
        }
        if (!this.fr_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(53, getFr());
        }
        if (!this.to_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(54, getTo());
        }
        // Each map entry is sized as its own message under field 100, so n entries add n
        // tag-and-length prefixes, and an empty map adds 0.
        for (Map.Entry entry : (Set<Map.Entry>) internalGetExtra().entrySet()) {
            i += ExtraDefaultEntryHolder.defaultEntry.computeMessageSize(100, entry.getKey(), entry.getValue());
        }
        // interExtra entries are counted the same way under field 101.
        for (Map.Entry entry2 : (Set<Map.Entry>) internalGetInterExtra().entrySet()) {
            i += InterExtraDefaultEntryHolder.defaultEntry.computeMessageSize(101, entry2.getKey(), entry2.getValue());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public boolean containsExtra(String str) {
        // A null key throws NullPointerException via getClass() rather than returning false.
        str.getClass();
        return internalGetExtra().containsKey(str);
    }

    @Override
    public boolean containsInterExtra(String str) {
        str.getClass();
        return internalGetInterExtra().containsKey(str);
    }

    @Override
    public int getExtraCount() {
        // Counts the entries in the current map field without copying it.
        return internalGetExtra().size();
    }

    @Override
    @Deprecated
    public Map<String, String> getExtra() {
        return getExtraMap();
    }

    @Override
    public Map<String, String> getExtraMap() {
        // Unmodifiable view over the field; a put through it throws UnsupportedOperationException,
        // so changes go through a Builder.
        return Collections.unmodifiableMap(internalGetExtra());
    }

    @Override
    public String getExtraOrDefault(String str, String str2) {
        // Returns str2 only when the key is absent; a stored value is returned even if it equals
        // str2.
        str.getClass();
        MapFieldLite internalGetExtra = internalGetExtra();
        return internalGetExtra.containsKey(str) ? (String) internalGetExtra.get(str) : str2;
    }

    @Override
    public String getExtraOrThrow(String str) {
        // A missing key throws IllegalArgumentException with no message text.
        str.getClass();
        MapFieldLite internalGetExtra = internalGetExtra();
        if (internalGetExtra.containsKey(str)) {
            return (String) internalGetExtra.get(str);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public int getInterExtraCount() {
        return internalGetInterExtra().size();
    }

    @Override
    @Deprecated
    public Map<String, String> getInterExtra() {
        return getInterExtraMap();
    }

    @Override
    public Map<String, String> getInterExtraMap() {
        // Unmodifiable view over interExtra; edits go through a Builder.
        return Collections.unmodifiableMap(internalGetInterExtra());
    }

    @Override
    public String getInterExtraOrDefault(String str, String str2) {
        str.getClass();
        MapFieldLite internalGetInterExtra = internalGetInterExtra();
        return internalGetInterExtra.containsKey(str) ? (String) internalGetInterExtra.get(str) : str2;
    }

    @Override
    public String getInterExtraOrThrow(String str) {
        // A missing key throws IllegalArgumentException with no message text.
        str.getClass();
        MapFieldLite internalGetInterExtra = internalGetInterExtra();
        if (internalGetInterExtra.containsKey(str)) {
            return (String) internalGetInterExtra.get(str);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Merges roomMsg into a fresh builder through the visit branch of dynamicMethod, so its
     * non-default scalars, its map entries and its payload are carried over, while roomMsg itself
     * is not changed.
     */
    public static Builder newBuilder(RoomMsg roomMsg) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(roomMsg);
    }

    /**
     * Same as the one-argument form, with extensionRegistry passed on to nested message parsing.
     */
    public static RoomMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * extensionRegistry reaches the stream branch as secondArg and is passed on to each payload
     * and map entry read.
     */
    public static RoomMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The whole array is read as exactly one message, with no length prefix.
     */
    public static RoomMsg parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RoomMsg parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message, unlike parseDelimitedFrom, which stops after the
     * length-prefixed bytes.
     */
    public static RoomMsg parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RoomMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Reads from the coded stream's current position until it reports the end of input or an
     * end-group tag.
     */
    public static RoomMsg parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns the same lazily created PARSER as the parser branch of dynamicMethod.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Writes fields in ascending field-number order with the same skip rules as getSerializedSize,
     * which must stay in step with it; a message with every field at its default writes no bytes
     * at all.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only the branch matching dataCase_ writes, so at most one payload goes out.
        if (this.dataCase_ == 1) {
            output.writeMessage(1, (RawMsgData) this.data_);
        }
        if (this.dataCase_ == 2) {
            output.writeMessage(2, (TextMsgData) this.data_);
        }
        if (this.dataCase_ == 3) {
            output.writeMessage(3, (ImageMsgData) this.data_);
        }
        if (this.dataCase_ == 4) {
            output.writeMessage(4, (AudioMsgData) this.data_);
        }
        if (this.dataCase_ == 5) {
            output.writeMessage(5, (VideoMsgData) this.data_);
        }
        if (this.dataCase_ == 6) {
            output.writeMessage(6, (FileMsgData) this.data_);
        }
        if (this.dataCase_ == 7) {
            output.writeMessage(7, (LocationMsgData) this.data_);
        }
        // Empty strings are skipped here just as they are in getSerializedSize.
        if (!this.id_.isEmpty()) {
            output.writeString(51, getId());
        }
        // Zero time is skipped, matching the size computation.
        long j = this.time_;
        if (j != 0) {
            output.writeInt64(52, j);
        }
        if (!this.fr_.isEmpty()) {
            output.writeString(53, getFr());
        }
        if (!this.to_.isEmpty()) {
            output.writeString(54, getTo());
        }
        // Entries go out one by one as field 100 in the map's iteration order, and a reader adds
        // them back one at a time, the last value winning for a repeated key.
        for (Map.Entry entry : (Set<Map.Entry>) internalGetExtra().entrySet()) {
            ExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 100, entry.getKey(), entry.getValue());
        }
        // interExtra entries follow as field 101, after all extra entries.
        for (Map.Entry entry2 : (Set<Map.Entry>) internalGetInterExtra().entrySet()) {
            InterExtraDefaultEntryHolder.defaultEntry.serializeTo(output, 101, entry2.getKey(), entry2.getValue());
        }
    }
}
