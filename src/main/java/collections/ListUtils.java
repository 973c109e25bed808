package collections;

import java.util.List;

import app.util3.CompatUtils;

/** A Pigeon reply's value: a one-element list. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List singletonList(Object value) {
        return CompatUtils.singletonList2(value);
    }
}
