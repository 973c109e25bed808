package appinfo;

/** The Flutter loader's application info: the folder of the app's native libraries. */
public final class LoaderSettings {
    public String libraryDir;
}
