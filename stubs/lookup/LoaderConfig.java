package lookup;

// Stand-in for the Flutter loader's asset lookup that R8 merged into app.navigation.ActionHandler (case 6, which nothing constructs): not the vendor's code; only the members that file names.
public interface LoaderConfig {
    String resolvePath(String path);
}
