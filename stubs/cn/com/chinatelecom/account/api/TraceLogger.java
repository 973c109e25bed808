// Stand-in for the China Telecom one-tap login SDK (a carrier sign-in service, not served): not the vendor's code; only the members this app calls; no carrier gateway is reached.
package cn.com.chinatelecom.account.api;

/** Receives the SDK's log lines. */
public interface TraceLogger {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message, Throwable throwable);
}
