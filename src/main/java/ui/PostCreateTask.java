package ui;

/** Posted to the content view after onPostCreate: runs once the page's first layout pass is queued. */
public final class PostCreateTask implements Runnable {
    public final BaseActivity activity;

    public PostCreateTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.getClass();
        }
    }
}
