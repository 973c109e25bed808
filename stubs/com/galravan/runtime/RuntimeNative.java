package com.galravan.runtime;

// Stand-in for the maker's native runtime library: not the vendor's code; only the members this app calls.
public final class RuntimeNative {
    private RuntimeNative() {
    }

    /** The native library's 64-bit start hook; without the library there is nothing to start. */
    public static void nativeRun64bit() {
    }
}
