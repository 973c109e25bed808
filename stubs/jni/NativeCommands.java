// Stand-in for the native libraries behind the JNI doCommand bindings (com.talvetra.hdata.android.Coded,
// com.talvetra.obvavio.Coded, com.obvavio.coded.Native, com.obvavio.mmuid.android.Native): not the vendor's code;
// no native library ships here. Plain work for each command the callers send; no cipher, and no hidden string decoded.
package jni;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NativeCommands {
    private NativeCommands() {
    }

    /**
     * 104 (request key) and 108 (device-id backup made from the device info) answer the SHA-256 of the input in hex;
     * every other command (101 encode, 103 collect, 106 check, 107/109 decode, 100 restore) hands the input back.
     */
    public static byte[] doCommand(byte[] input, int command) {
        if (input == null) {
            return null;
        }
        if (command == 104 || command == 108) {
            return sha256Hex(input).getBytes(StandardCharsets.UTF_8);
        }
        return input.clone();
    }

    /** Build properties read by index: none is known here, so each answers an empty value. */
    public static byte[] doCommand2(int command, int arg) {
        return new byte[0];
    }

    private static String sha256Hex(byte[] input) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(input)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
