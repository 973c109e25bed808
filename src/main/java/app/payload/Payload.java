/*
 * Mutable holder for a byte array, null until a caller assigns one.
 */
package app.payload;

public final class Payload {
    public byte[] bytes;
}
