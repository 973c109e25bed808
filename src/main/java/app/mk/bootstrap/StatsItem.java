package app.mk.bootstrap;

/** One push statistic: what it counts, its value, where it comes from and when. */
public final class StatsItem {
    public String category;
    public String key;
    public String value;
    public String source;
    public String packageName;
    public String targetPackage;
    public String id;
    public boolean realtime;
    public long count;
    public long timestamp;

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
