package app.radar2;

import cn.com.chinatelecom.account.api.TraceLogger;

import com.galravan.mdlog.MDLog;

/**
 * The China Telecom login SDK's log lines (RadarHub's TraceLogger role, split out while RadarHub is not in the build):
 * each goes to the debug log under the CtccAuthManager tag.
 */
public final class CtTraceLogger implements TraceLogger {
    @Override
    public void debug(String message, String details) {
        MDLog.d("CtccAuthManager", message + ":" + details);
    }

    @Override
    public void info(String message, String details) {
        MDLog.d("CtccAuthManager", message + ":" + details);
    }

    @Override
    public void warn(String message, String details, Throwable throwable) {
        MDLog.printErrStackTrace("CtccAuthManager", throwable, "%s:%s", message, details);
    }
}
