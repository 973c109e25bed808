package app.swipeback;

/** The swipe-back gesture's target: the activity whose onBackPressed a full swipe calls. */
public final class BackCallback {
    public final Object target;

    public BackCallback(Object target) {
        this.target = target;
    }
}
