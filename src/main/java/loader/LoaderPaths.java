package loader;

/** What the Flutter loader's start task found: the app's files folder and its cache folder. */
public final class LoaderPaths {
    public final String dataDirPath;
    public final String cacheDirPath;

    public LoaderPaths(String dataDirPath, String cacheDirPath) {
        this.dataDirPath = dataDirPath;
        this.cacheDirPath = cacheDirPath;
    }
}
