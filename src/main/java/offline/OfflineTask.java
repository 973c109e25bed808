package offline;

/** One offline downloader of the web config, named after its list. */
public final class OfflineTask {
    public final String name;

    public OfflineTask(String name) {
        this.name = name;
    }
}
