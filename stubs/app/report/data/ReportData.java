package app.report.data;

// Stand-in for Firebase Crashlytics (report send with back-off) internals that R8 merged into app.executor.TaskRunnable (kind 6, which nothing constructs): not the vendor's code; only the members that file names.
public class ReportData {
    public String reportId;
}
