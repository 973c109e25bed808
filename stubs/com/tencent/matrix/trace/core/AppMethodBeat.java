// Stand-in for Tencent Matrix (not served): not Tencent's code; only the members this app calls; no monitoring engine.
package com.tencent.matrix.trace.core;

/** Only the on/off state of method tracing; no method is traced. */
public class AppMethodBeat {
    private static final AppMethodBeat instance = new AppMethodBeat();

    private volatile boolean alive;

    public static AppMethodBeat getInstance() {
        return instance;
    }

    public void onStart() {
        alive = true;
    }

    public void forceStop() {
        alive = false;
    }

    public boolean isAlive() {
        return alive;
    }
}
