package app.jobs;

/** What a flush job works on: {@link #flush()} sends the pending work, {@link #flushAll()} retries the failed work too. */
public abstract class JobOwner {
    /** The owner's current mode, shared by all owners. */
    public static int mode;

    public abstract void flush();

    public abstract void flushAll();
}
