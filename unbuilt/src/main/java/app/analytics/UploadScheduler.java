package app.analytics;

import app.layout.LayoutState;

import threading.ThreadConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;

public final class UploadScheduler {
   public final Object lock;
   public ScheduledFuture future;
   public final ThreadConfig queue;
   public LayoutState limiter;
   public volatile boolean paused;
   public volatile boolean enabled;

   public UploadScheduler() {
      this.lock = new Object();
      this.paused = false;
      this.enabled = true;
      System.currentTimeMillis();
      this.limiter = new LayoutState(0, 0, 9);
      ThreadConfig config = new ThreadConfig(0);
      int max = Math.max(100, Math.max(0, 200));
      config.maxPoolSize = Math.max(10, Math.max(0, 100));
      config.corePoolSize = Math.max(1, Math.max(0, 2));
      config.workQueue = new LinkedBlockingQueue(max);
      this.queue = config;
   }
}
