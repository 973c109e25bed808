package assets;

// Stand-in for the Flutter loader's asset lookup that R8 merged into app.navigation.ActionHandler (case 6, which nothing constructs): not the vendor's code; only the members that file names.
public class AssetFdLoader {
    public android.content.Context context;
    public holder.ConfigHolder configHolder;
}
