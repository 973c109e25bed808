/*
 * Read-only view shared by FileMsgData and its Builder, so callers can read the name, size, hash
 * algorithm, hash and URL from either one without caring whether it is finished.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FileMsgDataOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getHash();

    HashAlg getHashAlg();

    int getHashAlgValue();

    ByteString getHashBytes();

    String getName();

    ByteString getNameBytes();

    long getSize();

    String getUrl();

    ByteString getUrlBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
