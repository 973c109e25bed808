package offline;

/** The web config's download list for the offline downloaders (target: the downloadMk JSON array). */
public final class OfflineRequest {
    public Object target;

    public OfflineRequest(Object target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "OfflineRequest(target=" + target + ")";
    }
}
