package g0;

import kotlin.jvm.functions.Function2;

// Stand-in for coroutine-flow internals that R8 merged into app.fep.Alignment (collectWith): not the vendor's code; only the members that file names.
/** A collector that runs block on each value. */
public class h_2 {
    public final Function2 block;
    public final Object extra;

    public h_2(Function2 block, Object extra) {
        this.block = block;
        this.extra = extra;
    }
}
