package app.navigation;

import codec.CodecFactory;

import util.LazyUtils;

public final class GotoCodecRegistry {
    static {
        // Runs once at class initialization, wrapping CodecFactory(1) in a lazy holder.
        LazyUtils.lazy(new CodecFactory(1));
    }
}
