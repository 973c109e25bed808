package app.queue;

import java.util.concurrent.BlockingQueue;

/** The log batches waiting to go up: the entries, how many go in one upload, and the seconds between uploads. */
public final class BatchQueue {
    public BlockingQueue queue;
    public int batchSize;
    public int interval;
}
