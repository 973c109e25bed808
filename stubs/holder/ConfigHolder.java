package holder;

// Stand-in for the Flutter loader's asset lookup that R8 merged into app.navigation.ActionHandler (case 6, which nothing constructs): not the vendor's code; only the members that file names.
public class ConfigHolder {
    public Object value;
}
