/*
 * Holds a zero index constant; loading the class encodes a marker string and discards the bytes.
 */
package app.offline;

public abstract class PatchConstants {
    public static final int initialIndex = 0;

    static {
        "#PART#".getBytes();
    }
}
