/*
 * Holds one UTF-8 string under field 1 as a protocol buffer lite message, with static parse
 * methods, getters and a Builder that changes its copy through copyOnWrite and the private
 * setters. The empty string is both the default and the unset value: empty text is neither sized
 * nor written, and merging treats it as absent. dynamicMethod is the base class's single entry
 * point for parsing, merging and creating instances, builders and the parser.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class TextMsgData extends GeneratedMessageLite implements TextMsgDataOrBuilder {
    private static final TextMsgData DEFAULT_INSTANCE;
    /**
     * Created lazily by case 7 of dynamicMethod; volatile so the built parser is visible across
     * threads.
     */
    private static volatile Parser PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Never null: setText rejects null, and parsing and setTextBytes store decoded strings.
     */
    private String text_ = "";

    private TextMsgData() {
    }

    /**
     * Resets to the default instance's text, which stays empty because the default is frozen at
     * class load and never set.
     */
    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    public static TextMsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static TextMsgData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (TextMsgData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TextMsgData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setText(String str) {
        // Null fails here with NullPointerException, so text_ never holds null.
        str.getClass();
        this.text_ = str;
    }

    private void setTextBytes(ByteString byteString) {
        // Bytes that are not valid UTF-8 are rejected before text_ changes.
        checkByteStringIsUtf8(byteString);
        this.text_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser parser;
        boolean z = false;
        // Dispatches on the ordinal of the requested operation.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                TextMsgData textMsgData = (TextMsgData) obj2;
                // Each side counts as present only when its text is not empty, and the visitor's
                // result replaces text_.
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !textMsgData.text_.isEmpty(), textMsgData.text_);
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                while (!z) {
                    try {
                        int p = codedInputStream.readTag();
                        if (p != 0) {
                            // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type, the
                            // tag that writeString(1, ...) produces.
                            if (p == 10) {
                                // Malformed UTF-8 ends the parse with an exception; if field 1
                                // appears twice, the last value wins.
                                this.text_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Unknown fields are skipped; a false return on an end-group tag ends
                            // the loop.
                            if (codedInputStream.skipField(p)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave unchecked because dynamicMethod declares no checked
                        // exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                // The parsed text is now in this instance; the returned default instance is not
                // the parsed message.
                return DEFAULT_INSTANCE;
            case 3:
                // Unlike Sync, nothing needs freezing here, as a String field cannot be changed in
                // place.
                return null;
            case 4:
                return new TextMsgData();
            case 5:
                return new Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: one unlocked read once the parser exists, and a second
                // read under the lock so only one parser is built.
                Parser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (TextMsgData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // For text "hi" this is 1 tag byte + 1 length byte + 2 bytes = 4; empty text gives 0.
        int m = this.text_.isEmpty() ? 0 : 0 + CodedOutputStream.computeStringSize(1, getText());
        this.memoizedSerializedSize = m;
        return m;
    }

    @Override // com.galravan.photon.im.protocol.TextMsgDataOrBuilder
    public String getText() {
        return this.text_;
    }

    @Override // com.galravan.photon.im.protocol.TextMsgDataOrBuilder
    public ByteString getTextBytes() {
        // Encodes a new ByteString from the stored String on each call.
        return ByteString.copyFromUtf8(this.text_);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Empty text writes nothing, matching the size of 0 above, so such a message encodes to
        // zero bytes.
        if (this.text_.isEmpty()) {
            return;
        }
        codedOutputStream.writeString(1, getText());
    }

    /**
     * Every setter calls copyOnWrite first so a message already returned by build() keeps its
     * text.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements TextMsgDataOrBuilder {
        @Override // com.galravan.photon.im.protocol.TextMsgDataOrBuilder
        public String getText() {
            return ((TextMsgData) this.instance).getText();
        }

        @Override // com.galravan.photon.im.protocol.TextMsgDataOrBuilder
        public ByteString getTextBytes() {
            return ((TextMsgData) this.instance).getTextBytes();
        }

        public Builder setText(String str) {
            copyOnWrite();
            ((TextMsgData) this.instance).setText(str);
            return this;
        }

        public Builder setTextBytes(ByteString byteString) {
            // If the bytes are not UTF-8 the check throws after copyOnWrite, leaving the text as
            // it was.
            copyOnWrite();
            ((TextMsgData) this.instance).setTextBytes(byteString);
            return this;
        }

        private Builder() {
            super(TextMsgData.DEFAULT_INSTANCE);
        }

        /**
         * Sets the text back to empty, which then sizes to 0 and writes nothing.
         */
        public Builder clearText() {
            copyOnWrite();
            ((TextMsgData) this.instance).clearText();
            return this;
        }
    }

    public static Builder newBuilder(TextMsgData textMsgData) {
        // Copies the given message's text into a fresh builder through mergeFrom.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(textMsgData);
    }

    public static TextMsgData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TextMsgData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TextMsgData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TextMsgData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TextMsgData parseFrom(InputStream inputStream) throws IOException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TextMsgData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TextMsgData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TextMsgData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TextMsgData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (TextMsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        TextMsgData textMsgData = new TextMsgData();
        DEFAULT_INSTANCE = textMsgData;
        // The default instance is frozen at class load and serves as the prototype for parsing and
        // builders.
        textMsgData.makeImmutable();
    }
}
