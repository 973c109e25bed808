package c0;

// Stand-in for coroutine-flow internals that R8 merged into app.fep.Alignment (collectWith): not the vendor's code; only the members that file names.
/** A flow that hands its values to the collector. */
public interface i_2 {
    Object a(Object collector, oc.c_2 continuation);
}
