/*
 * Tracks whether any activity of the app is visible and switches background uploading on that
 * edge. Each start raises startedCount and each stop lowers it. Only the 0-to-1 and 1-to-0
 * transitions act, both on the shared UploadHub instance, whose delegate (an UploadScheduler) and
 * holder (a CookieSessionProvider) are created lazily by whichever callback reaches them first.
 * Going to the foreground enables the scheduler and may wake it. Going to the background disables
 * it and, at most every 300000 ms, hands each target queued in CacheHolder's uploader to the
 * executor as a cleanup task.
 */
package app.analytics;

import app.dispatch.CacheHolder;
import app.dispatch.TimeConfig;
import app.dispatch.ExecutorHolder;
import app.dispatch.CacheCleanupTask;
import app.boot.CookieSessionProvider;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;


public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
   /**
    * Count of activities between onActivityStarted and onActivityStopped; 0 means none is visible.
    * Only these lifecycle callbacks change it.
    */
   public int startedCount = 0;

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      ++this.startedCount;
      // Acts only on the first start after a full stop; a second activity starting on top takes
      // the count to 2 and does nothing more.
      if (this.startedCount == 1) {
         UploadHub sender = UploadHub.getInstance();
         Sdk.checkInitialized();
         // Created here as well as in onActivityStopped, so either callback may be the first to
         // touch the scheduler.
         if ((UploadScheduler) sender.delegate == null) {
            sender.delegate = new UploadScheduler();
         }
         UploadScheduler scheduler = (UploadScheduler) sender.delegate;
         scheduler.enabled = true;
         if (scheduler.limiter.startLine != 600) {
            // wake up the waiting upload loop
            synchronized (scheduler.lock) {
               scheduler.lock.notifyAll();
               boolean debug = Sdk.debug;
            }
         }
         if (Sdk.uploadPolicy.c()) {
            if ((CookieSessionProvider) sender.holder == null) {
               sender.holder = new CookieSessionProvider();
            }
         }
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
      --this.startedCount;
      // Acts only when the last started activity stops, that is when the count falls from 1 to 0.
      if (this.startedCount == 0) {
         UploadHub sender = UploadHub.getInstance();
         Sdk.checkInitialized();
         if ((UploadScheduler) sender.delegate == null) {
            sender.delegate = new UploadScheduler();
         }
         ((UploadScheduler) sender.delegate).enabled = false;
         if (Sdk.uploadPolicy.c()) {
            if ((CookieSessionProvider) sender.holder == null) {
               sender.holder = new CookieSessionProvider();
            }
            long currentTimeMillis = System.currentTimeMillis();
            // force an upload at most once every five minutes
            if (currentTimeMillis - CookieSessionProvider.lastUploadTime >= 300000L) {
               // The timestamp is stored before any work is queued, so even if queuing fails,
               // another forced pass is blocked for the next 300000 ms.
               CookieSessionProvider.lastUploadTime = currentTimeMillis;
               com.mm.mmfile.FileUploadManager uploader = CacheHolder.instance;
               ReentrantLock lock = uploader.lock;
               log.Logger.info("MMFileUploader: forceUploadMMFile");
               // The uploader's lock is held only while its queue is walked. The targets are
               // handed to the executor as tasks, so the lock is released before any of the work
               // runs.
               lock.lock();
               try {
                  List targets = uploader.queue;
                  if (!targets.isEmpty()) {
                     for (TimeConfig target : (List<TimeConfig>) targets) {
                        CacheCleanupTask task = new CacheCleanupTask(target, 0);
                        ExecutorHolder.executor.execute(task);
                     }
                  }
               } finally {
                  lock.unlock();
               }
            }
            boolean debug = Sdk.debug;
         }
      }

   }
}
