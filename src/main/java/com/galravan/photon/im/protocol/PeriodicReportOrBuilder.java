/*
 * Declares the accessors that PeriodicReport and its Builder both implement, so either can be
 * read.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PeriodicReportOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    int getPeriod();

    boolean isInitialized();
}
