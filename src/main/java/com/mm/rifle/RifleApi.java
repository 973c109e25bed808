package com.mm.rifle;

/** The report URLs in use, taken from {@link Global#compassApiEndpoints} by {@link #applyEndpoints()}. */
public final class RifleApi {
    public static volatile String uploadCrashUrl = CompassApiEndpoints.DOMESTIC.getUploadCrash();
    public static volatile String codeBootUrl = CompassApiEndpoints.DOMESTIC.getCodeBoot();

    private RifleApi() {
    }

    public static void applyEndpoints() {
        CompassApiEndpoints endpoints = Global.compassApiEndpoints;
        uploadCrashUrl = endpoints.getUploadCrash();
        codeBootUrl = endpoints.getCodeBoot();
    }
}
