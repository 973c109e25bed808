package com.bumptech.glide;

import android.content.Context;

/** The app's own static holder (not Glide): the application context that com.talvetra.obvavio.Coded reads to load its native library. */
public final class c_2 {
    public static Context c;

    /**
     * The config-key role (CtccAuthManager's "K&I" for Config). The code hides these values from a reader, so no key is
     * derived here: the answer is null and CtccAuthManager takes its "mKey is null" path (default values).
     */
    public static javax.crypto.spec.SecretKeySpec a(byte[] part1, byte[] part2, byte[] part3, byte[] salt, int iterations)
            throws java.security.NoSuchAlgorithmException, java.security.spec.InvalidKeySpecException {
        return null;
    }

    /** The matching decryption: nothing is decrypted; the data is handed back as it is. */
    public static byte[] e(javax.crypto.spec.SecretKeySpec key, byte[] data) throws java.security.GeneralSecurityException {
        return data;
    }

    private c_2() {
    }
}
