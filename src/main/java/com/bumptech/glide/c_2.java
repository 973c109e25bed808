package com.bumptech.glide;

import android.content.Context;

/** The app's own static holder (not Glide): the application context that com.talvetra.obvavio.Coded reads to load its native library. */
public final class c_2 {
    public static Context c;

    /** Waits for the task and gives its result (Tasks.await). */
    public static Object g(com.google.android.gms.tasks.Task task) throws java.util.concurrent.ExecutionException, InterruptedException {
        return com.google.android.gms.tasks.Tasks.await(task);
    }

    /** An AES key from the config: PBKDF2 (HMAC-SHA1, 128 bits) over the XOR of the first three parts, salted with the fourth. */
    public static javax.crypto.spec.SecretKeySpec a(byte[] part1, byte[] part2, byte[] part3, byte[] salt, int iterations)
            throws java.security.NoSuchAlgorithmException, java.security.spec.InvalidKeySpecException {
        int n = Math.min(part1.length, Math.min(part2.length, part3.length));
        char[] password = new char[n];
        for (int i = 0; i < n; i++) {
            password[i] = (char) ((part1[i] ^ part2[i] ^ part3[i]) & 0xff);
        }
        javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] key = factory.generateSecret(new javax.crypto.spec.PBEKeySpec(password, salt, iterations, 128)).getEncoded();
        return new javax.crypto.spec.SecretKeySpec(key, "AES");
    }

    /** AES/CBC/PKCS5 decryption of data whose first 16 bytes are the IV. */
    public static byte[] e(javax.crypto.spec.SecretKeySpec key, byte[] data) throws java.security.GeneralSecurityException {
        if (data.length < 16) {
            throw new IllegalArgumentException("data too short");
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, new javax.crypto.spec.IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private c_2() {
    }
}
