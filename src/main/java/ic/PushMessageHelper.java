package ic;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

// A map made of a list of key-value pairs, in their order.
public final class PushMessageHelper {

    private PushMessageHelper() {
    }

    public static <K, V> Map<K, V> M(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
