package app.collection;

import java.util.HashMap;

/** A map sized for a few entries. */
public final class ArrayMapCompat extends HashMap<Object, Object> {
    public ArrayMapCompat(int capacity) {
        super(Math.max(capacity, 16));
    }
}
