/*
 * Contract for logging a tag with any number of message objects.
 */
package com.talvetra.android.router.momo;

public interface CrashLogRouter {

    void log(String tag, Object... msg);
}
