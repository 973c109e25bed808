package app.video;

import android.view.Surface;

import app.mk.bootstrap.MethodResult;

/** A video renderer as its frame listener sees it: the output surface, the event dispatcher, the first-frame flag. */
public abstract class VideoRenderer {
    public Surface outputSurface;
    public MethodResult eventDispatcher;
    public boolean firstFrameRendered;

    public abstract void updateDroppedBufferCounters(int droppedInputBuffers, int droppedDecoderBuffers);
}
