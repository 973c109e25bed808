// Stand-in for the carrier one-tap login SDK's report holder that R8 merged into app.executor.DispatchTask (kind 16, a no-op): not the vendor's code; only the type that file names.
package report;

public class ReportHolder {
}
