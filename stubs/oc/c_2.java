package oc;

// Stand-in for coroutine internals that R8 merged into app.fep.Alignment (collectWith): not the vendor's code; only the type that file names.
public interface c_2 {
}
