/*
 * Holds only a static initialiser that wraps CodecFactory(1) in a Kotlin lazy value.
 */
package app.navigation;

import codec.CodecFactory;

import kotlin.LazyKt;

public final class GotoCodecRegistry {
    static {
        LazyKt.lazy(new CodecFactory(1));
    }
}
