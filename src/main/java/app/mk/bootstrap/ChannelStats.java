package app.mk.bootstrap;

/** Totals of one channel-info report run (WorkRunnable 11). */
public final class ChannelStats {
    public int appCount;
    public long channelCount;
    public int packCount;
    public long totalSize;

    public void countPack() {
        packCount++;
    }
}
