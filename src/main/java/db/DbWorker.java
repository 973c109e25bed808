package db;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.bridge3.BridgeCall;

/**
 * The log database's thread. Messages: 103 records a bridge call (obj: BridgeCall); 105 is the
 * flush tick (rows are written as they come, so nothing is left to flush). Runnables posted here
 * are DB tasks.
 */
public final class DbWorker extends Handler {
    private final DbManager db;

    DbWorker(DbManager db) {
        super(startThread());
        this.db = db;
    }

    private static android.os.Looper startThread() {
        HandlerThread thread = new HandlerThread("mk-web-log");
        thread.start();
        return thread.getLooper();
    }

    /** Sends what/obj now, or after delay ms when delay is not null. */
    public void postMessage(int what, Object obj, Long delay) {
        Message message = obtainMessage(what, obj);
        if (delay != null) {
            sendMessageDelayed(message, delay);
        } else {
            sendMessage(message);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 103 && msg.obj instanceof BridgeCall) {
            BridgeCall call = (BridgeCall) msg.obj;
            db.insert(null, "bridge", call.namespace, call.method, String.valueOf(call.params), null, false);
        }
    }
}
