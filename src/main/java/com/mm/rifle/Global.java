package com.mm.rifle;

import android.content.Context;

import radar.VersionType;

/** The crash SDK's process-wide state, filled in by {@link Rifle#init}. */
public final class Global {
    public static volatile boolean isInitialized;
    public static Context context;
    public static String appId;
    public static String curProcessName;
    public static CompassApiEndpoints compassApiEndpoints = CompassApiEndpoints.DOMESTIC;
    public static UserStrategy strategy;
    /** Folder that holds the crash reports waiting for upload. */
    public static String crashHomeDir;
    public static VersionType versionType;
    public static boolean debuggable;
    public static final CommonInfo commonInfo = new CommonInfo();

    private Global() {
    }
}
