/*
 * Single-method contract for supplying an untyped value on demand.
 */
package app.platform;

public interface ValueProvider {
    Object provide();
}
