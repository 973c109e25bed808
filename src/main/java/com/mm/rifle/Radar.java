package com.mm.rifle;

import android.app.Application;

import com.tencent.matrix.Matrix;
import com.tencent.matrix.plugin.Plugin;

import radar.ReportSwitches;
import radar.VersionType;
import radar.perf.RadarPerfSampler;

/**
 * Starts the radar monitors of the main process: installs Matrix with one plugin whose issues go to
 * {@link MatrixPluginListener} (ANR/lag to AnrEvent, leaks to a GarvoTo report) when any monitor is on.
 */
public final class Radar {
    public static volatile ReportSwitches switches;

    private Radar() {
    }

    public static synchronized void init(Application application, ReportSwitches reportSwitches, VersionType versionType,
                                         UserStrategy.LibraryLoader libraryLoader) {
        // The page-enter notice and the client-config request name the monitors in force.
        switches = RadarPerfSampler.activeSwitches = reportSwitches;
        if (reportSwitches == null || Matrix.isInstalled()) {
            return;
        }
        if (!reportSwitches.anrEnabled && !reportSwitches.lagEnabled && !reportSwitches.memLeakEnabled) {
            return;
        }
        monitor.PageMonitor.install(application);
        Matrix.init(new Matrix.Builder(application)
                .plugin(new Plugin())
                .pluginListener(MatrixPluginListener.INSTANCE)
                .build());
        Matrix.with().startAllPlugins();
    }
}
