package pending;

import java.util.HashSet;

/**
 * Pages entered since the last page-enter notice (PageTracker adds them; WorkRunnable 0 takes them all for
 * DispatchTask 6). {@link #items} is guarded by this store's lock.
 */
public final class PendingStore {
    public static final PendingStore instance = new PendingStore();
    public final HashSet<String> items = new HashSet<>();

    private PendingStore() {
    }

    public void add(String page) {
        synchronized (this) {
            items.add(page);
        }
    }
}
