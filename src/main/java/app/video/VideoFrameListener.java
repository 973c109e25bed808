package app.video;

/** Told when a video renderer has its first frame ready, and when its frame counters start over. */
public interface VideoFrameListener {
    void notifyReady();

    void resetOffsets();
}
