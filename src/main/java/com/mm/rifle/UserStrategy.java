package com.mm.rifle;

import radar.ReportSwitches;

/** How the app sets the crash SDK up (Rifle.init); unset values take the SDK's defaults. */
public class UserStrategy {
    /** Loads a native library by its short name; null means System.loadLibrary. */
    public interface LibraryLoader {
        void loadLibrary(String name);
    }

    /** The page the app shows, for reports; null leaves the SDK's own page records. */
    public interface PageNameProvider {
        String getPageName();
    }

    public CompassApiEndpoints compassApiEndpoints;
    public boolean isUseTestApi;
    public ReportSwitches apmStrategy;
    public Integer versionCode;
    public String versionName;
    public String channel;
    public PageNameProvider pageNameProvider;
    public LibraryLoader libraryLoader;
    public boolean isEnableNativeCollector = true;
    public boolean isEnableJavaCollector = true;
    public boolean isCanReadMacAddress;
}
