// Stand-in for MMKV (native, not usable on the JVM): not Tencent's code; only the members this app calls.
package com.tencent.mmkv;

/** Log level handed to {@link MMKV#initialize}; the stand-in keeps it and logs nothing itself. */
public enum MMKVLogLevel {
    LevelInfo
}
