/*
 * Immutable pairing of a Class with the Converter used for it, both fixed at construction.
 */
package app.binding;

import conversion.Converter;

public final class ClassBinding {

    public final Class clazz;
    public final Converter converter;

    public ClassBinding(final Class clazz, final Converter converter) {
        this.clazz = clazz;
        this.converter = converter;
    }
}
