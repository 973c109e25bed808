/*
 * Orders log files by numbers embedded in their names: first a fixed span parsed as a long, then,
 * on a tie, the digits from counterStart to the end of the name. An order of 1 sorts ascending and
 * any other value sorts descending. Any parse failure is logged through FepConfigHelper and the
 * pair is reported as equal.
 */
package app.dispatch;

import app.fep.FepConfigHelper;

import java.io.File;
import java.util.Comparator;

public final class LogFileNameComparator implements Comparator {
    public final int startIndex;
    public final int endIndex;
    public final int order;
    public final int counterStart;

    public LogFileNameComparator(int startIndex, int endIndex, int order, int counterStart) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.order = order;
        this.counterStart = counterStart;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        int end = this.endIndex;
        int start = this.startIndex;
        String name = file.getName();
        String name2 = file2.getName();
        long firstDate;
        long secondDate;
        try {
            firstDate = Long.parseLong(name.substring(start, end));
            secondDate = Long.parseLong(name2.substring(start, end));
        } catch (Throwable th) {
            FepConfigHelper.logError(th);
            return 0;
        }
        long diff;
        if (this.order == 1) {
            diff = firstDate - secondDate;
        } else {
            diff = secondDate - firstDate;
        }
        if (diff != 0) {
            return (int) diff;
        }
        int indexOf;
        int indexOf2;
        try {
            indexOf = name.length();
            indexOf2 = name2.length();
        } catch (Exception e) {
            FepConfigHelper.logError(e);
            return 0;
        }
        int counterStart = this.counterStart;
        try {
            // Same date: fall back to the counter part of the name.
            int firstCounter;
            // A name that ends at or before counterStart gets counter 0. A tail holding
            // non-digits, such as an extension, fails to parse, and the pair then compares as 0.
            if (counterStart >= indexOf) {
                firstCounter = 0;
            } else {
                firstCounter = Integer.parseInt(name.substring(counterStart, indexOf));
            }
            int secondCounter = 0;
            if (counterStart < indexOf2) {
                secondCounter = Integer.parseInt(name2.substring(counterStart, indexOf2));
            }
            if (this.order == 1) {
                return firstCounter - secondCounter;
            }
            return secondCounter - firstCounter;
        } catch (Exception e) {
            FepConfigHelper.logError(e);
            return 0;
        }
    }
}
