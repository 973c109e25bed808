package tracker;

/** The auto-tracker's settings given at the start. */
public final class TrackerConfig {
    public int level;
    public boolean debugMode;
    public boolean autoTrack;
    public boolean trackFragments;
}
