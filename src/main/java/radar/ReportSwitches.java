package radar;

/** Which radar monitors are on (sent with each client-config request and page-enter notice). */
public class ReportSwitches {
    public boolean lagEnabled;
    public boolean anrEnabled;
    public boolean slowEnabled;
    public boolean memLeakEnabled;
    public boolean memPeakEnabled;
}
