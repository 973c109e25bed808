package app.events;

import android.view.Surface;

import app.mk.bootstrap.MethodResult;

/** Tells the dispatcher's listener, on the dispatcher's handler, that the first frame reached the surface. */
public final class FrameRenderedTask implements Runnable {
    private final MethodResult dispatcher;
    private final Surface surface;
    private final long renderTimeMs;

    public FrameRenderedTask(MethodResult dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        MethodResult.Listener listener = dispatcher.listener;
        if (listener != null) {
            listener.onRenderedFirstFrame(surface, renderTimeMs);
        }
    }
}
