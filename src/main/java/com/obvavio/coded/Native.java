package com.obvavio.coded;

/**
 * Load failures are swallowed; native calls then throw UnsatisfiedLinkError.
 */
public abstract class Native {

    static {
        try {
            System.loadLibrary("sslsdk");
        } catch (Throwable ignored) {
        }
    }

    public static native byte[] doCommand(byte[] input, int command);

    public static native byte[] doCommand2(int command, int arg);
}
