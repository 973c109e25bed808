package app.cache5;

/** One row of the bridge-call request log (ReportBuffer): call id, user, times, URL, parameters and the answer. */
public final class RequestRecord {
    public String sid;
    public String uid;
    public long reqTime;
    public long totalTimes;
    public String url;
    public String reqParams;
    public String respData;
}
