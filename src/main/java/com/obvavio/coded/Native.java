package com.obvavio.coded;

/**
 * Load failures are swallowed; the calls go to the stand-in of the native library (stubs/jni).
 */
public abstract class Native {

    static {
        try {
            System.loadLibrary("sslsdk");
        } catch (Throwable ignored) {
        }
    }

    public static byte[] doCommand(byte[] input, int command) { return jni.NativeCommands.doCommand(input, command); }

    public static byte[] doCommand2(int command, int arg) { return jni.NativeCommands.doCommand2(command, arg); }
}
