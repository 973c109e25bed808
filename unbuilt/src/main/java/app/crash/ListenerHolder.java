/*
 * Holds a listener, its registration and a handler, built either around a task source or around a
 * Looper. post wraps a notifier in a runnable and hands it to the handler for execution.
 */
package app.crash;

import android.os.Looper;

import cache.GotoManager;
import cache.ListenerRegistration;

import capacity.CapacityHolder;

import checks.Preconditions;

import app.dispatch.MultiTaskRunner;

import handler.HandlerWrapper;

import app.radar2.RadarHub;

import tasks.TaskSource;

import java.util.ArrayList;

public final class ListenerHolder {
   public final Object handler;
   /**
    * Volatile, so a thread that reads it sees the latest assignment without locking.
    */
   public volatile Object listener;
   public volatile Object registration;

   /**
    * Precondition: handler must be a HandlerWrapper, and only the Looper constructor creates one.
    */
   public void post(GotoManager notifier) {
      MultiTaskRunner runner = new MultiTaskRunner(27, this, notifier);
      ((HandlerWrapper)this.handler).execute(runner);
   }

   public ListenerHolder(TaskSource source) {
      RadarHub hub = new RadarHub();
      CapacityHolder capacity = new CapacityHolder(10);
      this.registration = hub;
      this.handler = new ArrayList();
      this.listener = capacity;
      // Hands the source a callback bound to this holder, done last, once every field is set.
      source.register(new HolderCallback(this));
   }

   public ListenerHolder(Looper looper, Object listener, String tag) {
      this.handler = new HandlerWrapper(looper);
      Preconditions.checkNotNull(listener, "Listener must not be null");
      this.listener = listener;
      // Both the listener and the tag are checked before any registration is built.
      Preconditions.checkNotEmpty(tag);
      this.registration = new ListenerRegistration(listener, tag);
   }
}
