package app.util;

import kotlin.jvm.functions.Function1;

// Hands a call's outcome to the reply that waits for it.
public final class StringUtils {

    private StringUtils() {
    }

    public static Object deliver(Object result, Function1 reply) {
        return reply.invoke(result);
    }
}
