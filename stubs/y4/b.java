package y4;

import java.util.AbstractList;

// Stand-in for Guava (not in the build) internals that R8 merged into app.fep.Alignment (listOf, toIntArray): not the vendor's code; only the members that file names.
/** A list view of array[start, end). */
public class b extends AbstractList<Integer> {
    public final int[] a;
    public final int b_3;
    public final int c;

    public b(int start, int end, int[] array) {
        this.a = array;
        this.b_3 = start;
        this.c = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return a[b_3 + index];
    }

    @Override
    public int size() {
        return c - b_3;
    }
}
