/*
 * Keeps a process-wide one-shot flag: tryAcquire returns true only for the first caller after
 * creation or reset and false to all others until reset clears it, and both methods lock the
 * shared instance.
 */
package ui.viewtree;

public final class ExclusiveFlag {
    public static volatile ExclusiveFlag instance;
    public boolean locked;

    public static ExclusiveFlag getInstance() {
        if (instance == null) {
            synchronized (ExclusiveFlag.class) {
                if (instance == null) {
                    instance = new ExclusiveFlag();
                }
            }
        }
        return instance;
    }

    public synchronized boolean tryAcquire() {
        if (this.locked) {
            return false;
        }
        this.locked = true;
        // Wakes any thread waiting on this object's monitor once the flag is set.
        notifyAll();
        return true;
    }

    public synchronized void reset() {
        this.locked = false;
    }
}
