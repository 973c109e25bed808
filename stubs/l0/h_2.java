package l0;

// Stand-in for GridLayout (androidx.gridlayout, not in the build) internals that R8 merged into app.fep.Alignment (newState): not the vendor's code; only the members that file names.
public class h_2 {
}
