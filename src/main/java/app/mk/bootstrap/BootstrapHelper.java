package app.mk.bootstrap;

/** The MK sync scheduler's state that its actions read (TaskRunnable kind 7): the per-key sync object pool, a WebViewPool. */
public class BootstrapHelper {
    public Object webViewPool;
}
