package app.perf;

/** One performance record of a page: event, timing, result, network and page. */
public final class PerformanceLog {
    public String event;
    public long startTime;
    public long endTime;
    public boolean success;
    public String networkType;
    public String url;
    public String bid;
    public long duration;

    @Override
    public String toString() {
        return "PerformanceLog{event=" + event + ", duration=" + duration + ", success=" + success
                + ", networkType=" + networkType + ", bid=" + bid + ", url=" + url + "}";
    }
}
