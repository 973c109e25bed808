package K1;

// Stand-in for library internals that R8 merged into app.fep.Alignment (setTagFor): not the vendor's code; only the type that file names.
public class g_2 {
}
