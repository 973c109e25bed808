package app.mk.bootstrap;

/** A scheduled job: what it does ({@link #run()}) and the id it is scheduled under. */
public abstract class BaseTask implements Runnable {
    public abstract String getTaskId();
}
