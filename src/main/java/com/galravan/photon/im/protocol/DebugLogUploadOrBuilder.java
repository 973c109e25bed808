/*
 * Declares the read-only accessors that both DebugLogUpload and its Builder implement, so code can
 * read the flag, the limit and the string list from either one.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DebugLogUploadOrBuilder extends MessageLiteOrBuilder {
    boolean getAllowMobileNet();

    @Override
    MessageLite getDefaultInstanceForType();

    int getFileCountLimit();

    String getProcesses(int index);

    ByteString getProcessesBytes(int index);

    int getProcessesCount();

    List<String> getProcessesList();

    boolean isInitialized();
}
