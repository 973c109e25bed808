/*
 * Subclass of AtomicReference that adds a plain public value field.
 */
package app.queue;

public final class ReferenceHolder extends java.util.concurrent.atomic.AtomicReference {

    public java.lang.Object value;
}
