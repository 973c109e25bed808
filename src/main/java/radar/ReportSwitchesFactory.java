package radar;

/** The monitors Rifle.init turns on when the app gives no switches of its own. */
public final class ReportSwitchesFactory {
    private ReportSwitchesFactory() {
    }

    /** Every monitor on, for either version type (reports tell the type apart). */
    public static ReportSwitches create(VersionType versionType) {
        ReportSwitches switches = new ReportSwitches();
        switches.lagEnabled = true;
        switches.anrEnabled = true;
        switches.slowEnabled = true;
        switches.memLeakEnabled = true;
        switches.memPeakEnabled = true;
        return switches;
    }
}
