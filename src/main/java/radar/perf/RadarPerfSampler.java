package radar.perf;

import java.util.ArrayList;

import radar.ReportSwitches;

/** The radar monitors' switches in force, and the log types they let through (ReportConfig, DispatchTask). */
public final class RadarPerfSampler {
    /** Log types: ANR events are type 3 (AnrEvent), memory leaks type 5 (GarvoTo). */
    public static final int TYPE_ANR = 3;
    public static final int TYPE_MEM_LEAK = 5;

    public static ReportSwitches activeSwitches = new ReportSwitches();

    private RadarPerfSampler() {
    }

    /** The log types whose monitor is switched on. */
    public static Integer[] getEnabledTypes() {
        ReportSwitches switches = activeSwitches;
        ArrayList<Integer> types = new ArrayList<>();
        if (switches != null) {
            if (switches.anrEnabled) {
                types.add(TYPE_ANR);
            }
            if (switches.memLeakEnabled) {
                types.add(TYPE_MEM_LEAK);
            }
        }
        return types.toArray(new Integer[0]);
    }
}
