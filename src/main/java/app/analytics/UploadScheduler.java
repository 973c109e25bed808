/*
 * Holds the state of the upload loop: a monitor used for waiting and waking, a bounded batch
 * queue, a limiter, and pause and enable flags that other threads flip.
 */
package app.analytics;

import app.layout.LayoutState;

import app.queue.BatchQueue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;

public final class UploadScheduler {
   public final Object lock;
   public ScheduledFuture future;
   public final BatchQueue queue;
   public LayoutState limiter;
   public volatile boolean paused;
   /**
    * Volatile, so a change made from the lifecycle callbacks is seen by threads that read it.
    */
   public volatile boolean enabled;

   public UploadScheduler() {
      this.lock = new Object();
      this.paused = false;
      this.enabled = true;
      System.currentTimeMillis();
      this.limiter = new LayoutState(0, 0, 9);
      BatchQueue config = new BatchQueue();
      // The nested max calls give fixed values: queue capacity 200, batch size 100, interval 2.
      int max = Math.max(100, Math.max(0, 200));
      config.batchSize = Math.max(10, Math.max(0, 100));
      config.interval = Math.max(1, Math.max(0, 2));
      config.queue = new LinkedBlockingQueue(max);
      this.queue = config;
   }
}
