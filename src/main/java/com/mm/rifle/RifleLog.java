package com.mm.rifle;

/** Whether the crash SDK prints its log to the console (on for Debug builds). */
public final class RifleLog {
    static volatile boolean printConsole;

    private RifleLog() {
    }

    public static void setPrintConsole(boolean print) {
        printConsole = print;
    }
}
