/*
 * A function reference that reports whether the calling thread's name contains a fixed prefix, and
 * switching_field picks which one. A value of 0 checks the background-thread prefix, and any other
 * value checks the blocking-thread prefix. The match is case-sensitive because the ignore-case
 * argument is false.
 */
package tasks;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThreadNameSupplier extends FunctionReferenceImpl implements Function0 {
    public final int switching_field;

    public ThreadNameSupplier(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.switching_field = i3;
    }

    public final Object invoke() {
        switch (switching_field) {
            case 0:
                TaskConfig config = (TaskConfig) receiver;
                // Calling getClass() throws on a null receiver before the thread name is read, so
                // it acts as a null check.
                config.getClass();
                String threadName = Thread.currentThread().getName();
                return StringsKt.contains(threadName, "Firebase Background Thread #", false);
            default:
                TaskConfig config2 = (TaskConfig) receiver;
                config2.getClass();
                String threadName2 = Thread.currentThread().getName();
                return StringsKt.contains(threadName2, "Firebase Blocking Thread #", false);
        }
    }
}
