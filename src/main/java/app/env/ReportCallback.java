package app.env;

/**
 * The device SDK's report listener (MDevice.collect, ReportTask): the SDKMMSecurityAPI handler,
 * which logs each report step through logData.
 */
public interface ReportCallback {
}
