package app.publish;

import com.galravan.mdlog.MDLog;

/** The FEP publish manager that PublishTask(0) hands its polls to; nothing in this code base listens to them, so they are logged. */
public final class PublishManager {
    private static final PublishManager instance = new PublishManager();

    public static PublishManager getInstance() {
        return instance;
    }

    public void dispatch(String event, Object data) {
        MDLog.d("FepPublishManager", "dispatch " + event);
    }
}
