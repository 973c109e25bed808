/*
 * Loads the shared library through SystemUtils once, when the class is first used, ignoring any
 * Exception, and forwards doCommand calls to jni.NativeCommands.
 */
package com.obvavio.mmuid.android;

import app.util2.SystemUtils;

import app.config.Constants;

public abstract class Native {

    static {
        try {
            SystemUtils.loadSharedLibrary();
        } catch (Exception ignored) {
            final int unused = Constants.MAX_RETRY_COUNT;
        }
    }

    public static byte[] doCommand(byte[] payload, int commandId) { return jni.NativeCommands.doCommand(payload, commandId); }
}
