/*
 * Same varargs log signature as CrashLogRouter, under a separate interface.
 */
package com.talvetra.android.router.momo;

public interface CrashLoggerRouter {

    void log(String tag, Object... msg);
}
