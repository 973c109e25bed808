package app.anr;

import support.TaggedHolder;

/**
 * ANR 信息
 */
public final class AnrInfo {

    // 所有线程运行栈
    public TaggedHolder allStackInfo;
    // ANR Message 堆栈
    public String anrMessage;
    // ANR Message 是否可用
    public boolean available;
    // ANR 发生前 CPU 使用率
    public double cpuRateBefore;
    // ANR 发生后 CPU 使用率
    public double cpuRateAfter;
    // ANR 原因
    public String reason;


    /**
     * Output keys ANRMessage and isAvailable differ from the field names, and the CPU rates print
     * as fractions such as 0.45.
     */
    @Override
    public final String toString() {
        return "ANR{"
                + "allStackInfo=" + allStackInfo
                + ", ANRMessage='" + anrMessage
                + "', isAvailable=" + available
                + ", cpuRateBefore=" + cpuRateBefore
                + ", cpuRateAfter=" + cpuRateAfter
                + ", reason='" + reason + "'"
                + "}";
    }
}
