package com.mm.rifle;

import radar.ReportSwitchesFactory;
import radar.VersionType;

/** Defaults of the crash SDK. */
public final class CrashHelper {
    private CrashHelper() {
    }

    /** The strategy used when the app gives none: both collectors on, monitors as the version type sets them. */
    public static UserStrategy defaultStrategy(VersionType versionType) {
        UserStrategy strategy = new UserStrategy();
        strategy.apmStrategy = ReportSwitchesFactory.create(versionType);
        return strategy;
    }
}
