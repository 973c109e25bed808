/*
 * A static pass-through to a native command routine. The static initializer loads the native
 * library once and swallows any load failure.
 */
package com.talvetra.hdata.android;

import env.Constants;

import app.net3.NetworkUtils;

public class Coded {
    public static byte[] doCommand(byte[] data, int command) { return jni.NativeCommands.doCommand(data, command); }

    static {
        try {
            NetworkUtils.loadNativeLibrary();
        } catch (Exception e) {
            int status = Constants.ZERO;
        }
    }
}
