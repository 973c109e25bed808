package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

// A map made of key-value pairs, in their order.
public final class PushMessageHelper {

    private PushMessageHelper() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
