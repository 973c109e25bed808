package com.talvetra.hdata;

import codec.StringDecoder;

public final class BuildConfig {
    public static final String BUILD_TYPE = StringDecoder.decode(new byte[]{});
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode(new byte[]{});
}
