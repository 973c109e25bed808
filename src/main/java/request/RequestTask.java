/*
 * Carries one queued request's kind, worker and two-key state, plus the started and done flags
 * that begin and finish set. run does nothing in this class.
 */
package request;

import task.CancelableTask;

/** A queued request: its worker, kind and keys, and its run state. */
public class RequestTask implements Runnable {
    public int type;
    public CancelableTask worker;
    public int kind;
    /**
     * Final, so getState always returns the same holder, and its keys can be changed in place.
     */
    public final State state = new State();
    public boolean started;
    public boolean done;

    public static final class State {
        public Object primaryKey;
        public Object secondaryKey;
    }

    public int getKind() {
        return kind;
    }

    public State getState() {
        return state;
    }

    public void begin() {
        started = true;
    }

    @Override
    public void run() {
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Only sets the flag; begin and finish may be called in any order.
     */
    public void finish() {
        done = true;
    }
}
