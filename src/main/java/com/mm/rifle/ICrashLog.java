package com.mm.rifle;

/** The crash SDK's log sink (Rifle.setLogger): one method per level, plus errors and the clock. */
public interface ICrashLog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void f(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    long getTime();

    void printError(String tag, Throwable th);
}
