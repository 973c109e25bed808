/*
 * Stateless static helpers; the only shared state is the one SecureRandom that randomString draws
 * from.
 */
package app.mk.bootstrap;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;

// Text helpers of the push client: random ids, joins, MD5, bytes to text.
public final class StringUtils {

    /**
     * 62 symbols: digits, then lower-case and upper-case letters.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    /**
     * Each character is picked uniformly from CHARS; length 0 gives "", and a negative length
     * makes the StringBuilder constructor throw.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    // Joins the entries with ","; null gives "".
    public static String joinList(Collection<?> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            // A comma goes before every entry but the first; a null entry appends "null"; a
            // leading entry that prints as "" leaves no comma before the next one, so ["", "a"]
            // gives "a".
            if (sb.length() > 0) sb.append(',');
            sb.append(item);
        }
        return sb.toString();
    }

    // Lower-case hex MD5 of the UTF-8 text; null gives null.
    public static String md5(String text) {
        if (text == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte splits into high and low nibbles, masked with 15 so a negative byte's
                // sign does not leak in; 16 digest bytes give 32 hex characters.
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String fromBytes(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
