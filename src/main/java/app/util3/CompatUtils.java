/*
 * Static helpers that check bundle keys and index ranges, handle single-element coroutine
 * contexts, and format throwables and stack traces. isTraceTagEnabled also reports whether app
 * tracing is on, using reflection below API 29. Shared static state links the calls. traceTagApp
 * and isTagEnabledMethod are filled lazily by the first isTraceTagEnabled call on older devices
 * and reused afterwards. When classNameFilter is non-null, it decides which frames survive when
 * getFilteredStackTrace trims long traces.
 */
package app.util3;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import logging.Logger;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public abstract class CompatUtils {
    /**
     * Value of TRACE_TAG_APP read by reflection; it is valid only once isTagEnabledMethod is
     * non-null, because both are set together.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;
    public static Method setTagMethod;
    public static Method startSectionMethod;
    /**
     * When non-null, a frame whose class name contains this text is kept when
     * getFilteredStackTrace trims traces longer than ten frames.
     */
    public static String classNameFilter;
    
    /**
     * Throws IllegalArgumentException naming the missing key; a null bundle fails with
     * NullPointerException before the check.
     */
    public static void requireBundleKey(final Bundle bundle, final String s) {
        if (!bundle.containsKey(s)) {
            throw new IllegalArgumentException("Bundle must contain ".concat(s));
        }
    }
    
    /**
     * Key lookup on a lone element: returns the element when its key equals the requested key,
     * otherwise null; a null key is rejected by the parameter check.
     */
    public static CoroutineContext.Element getElement(final CoroutineContext.Element coroutineElement, final CoroutineContext.Key coroutineKey) {
        Intrinsics.checkNotNullParameter(coroutineKey, "key");
        if (Intrinsics.areEqual(coroutineElement.getKey(), coroutineKey)) {
            return coroutineElement;
        }
        return null;
    }
    
    /**
     * Epoch milliseconds at device boot, computed as current wall time minus the time elapsed
     * since boot; e.g. 1,000,000 now minus 400,000 elapsed gives "600000".
     */
    public static String getBootTimeString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        return sb.toString();
    }
    
    /**
     * Drops frames whose class lies in I/O, VM or OS packages, optionally trims what remains, and
     * returns one frame per line. A null throwable or null stack gives an empty string.
     */
    public static String getFilteredStackTrace(final Throwable t) {
        if (t == null) {
            return "";
        }
        final StackTraceElement[] stackTrace = t.getStackTrace();
        if (stackTrace == null) {
            return "";
        }
        final ArrayList<StackTraceElement> list = new ArrayList<StackTraceElement>(stackTrace.length);
        for (int i = 0; i < stackTrace.length; ++i) {
            final String className = stackTrace[i].getClassName();
            if (!className.contains("libcore.io") && !className.contains("com.tencent.matrix.iocanary") && !className.contains("java.io") && !className.contains("dalvik.system") && !className.contains("android.os")) {
                list.add(stackTrace[i]);
            }
        }
        // Trimming walks back from the last frame and deletes frames not matching the filter until
        // ten remain. For example, 14 frames with the last four non-matching end at 10. Matching
        // frames are never removed, so more than ten can remain.
        if (list.size() > 10 && CompatUtils.classNameFilter != null) {
            final ListIterator<StackTraceElement> listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious() && list.size() > 10) {
                final StackTraceElement stackTraceElement = listIterator.previous();
                if (!stackTraceElement.getClassName().contains(CompatUtils.classNameFilter)) {
                    listIterator.remove();
                }
            }
        }
        // The capacity is only an initial sizing hint taken from the frame count; the buffer grows
        // as frames are appended.
        final StringBuffer sb = new StringBuffer(list.size());
        for (final StackTraceElement stackTraceElement2 : list) {
            sb.append(stackTraceElement2);
            sb.append('\n');
        }
        return sb.toString();
    }
    
    /**
     * An InvocationTargetException means the invoked method itself threw. Its cause is rethrown as
     * is when unchecked and wrapped in RuntimeException otherwise. Any other reflection failure is
     * only logged at verbose level.
     */
    public static void logReflectionError(final String str, final Exception ex) {
        if (ex instanceof InvocationTargetException) {
            final Throwable cause = ex.getCause();
            if (!(cause instanceof RuntimeException)) {
                throw new RuntimeException(cause);
            }
            throw (RuntimeException)cause;
        }
        else {
            final StringBuilder sb = new StringBuilder("Unable to call ");
            sb.append(str);
            sb.append(" via reflection");
            Log.v("Trace", sb.toString(), ex);
        }
    }
    
    /**
     * From API 29 the public Trace.isEnabled is used. Below that, TRACE_TAG_APP and the hidden
     * isTagEnabled(long) are looked up once, cached, and then invoked on each call. Lookup
     * failures return false, while an exception thrown by isTagEnabled itself is rethrown by
     * logReflectionError.
     */
    public static boolean isTraceTagEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        try {
            // The field is read before the method is stored, so a non-null method guarantees
            // traceTagApp was already set.
            if (CompatUtils.isTagEnabledMethod == null) {
                CompatUtils.traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                CompatUtils.isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[] { Long.TYPE });
            }
            return (Boolean) CompatUtils.isTagEnabledMethod.invoke(null, CompatUtils.traceTagApp);
        }
        catch (Exception ex) {
            logReflectionError("isTagEnabled", ex);
            return false;
        }
    }
    
    /**
     * Returns an immutable one-element list holding o, which may itself be null.
     */
    public static List singletonList2(final Object o) {
        final List<Object> singletonList = Collections.singletonList(o);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
    
    /**
     * Removing a key from a lone element yields the empty context when the key matches, otherwise
     * the element unchanged.
     */
    public static CoroutineContext minusKey(final CoroutineContext.Element coroutineElement, final CoroutineContext.Key coroutineKey) {
        Intrinsics.checkNotNullParameter(coroutineKey, "key");
        if (Intrinsics.areEqual(coroutineElement.getKey(), coroutineKey)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return coroutineElement;
    }
    
    /**
     * Adding the empty context returns the element itself; any other context is merged by the
     * default CoroutineContext plus logic.
     */
    public static CoroutineContext plus(final CoroutineContext.Element coroutineElement, final CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        if (coroutineContext == EmptyCoroutineContext.INSTANCE) {
            return coroutineElement;
        }
        return CoroutineContext.DefaultImpls.plus(coroutineElement, coroutineContext);
    }
    
    /**
     * Keeps at most the first 127 characters: a 200-character string becomes its first 127, and
     * shorter strings come back as the same instance.
     */
    public static String truncateTo127(final String s) {
        if (s.length() <= 127) {
            return s;
        }
        return s.substring(0, 127);
    }
    
    /**
     * Builds three entries in order: t's toString, its simple class name, and one line joining the
     * cause ("null" when absent) with the full stack trace text.
     */
    public static ArrayList describeThrowable(final Throwable t) {
        final ArrayList<String> list = new ArrayList<String>(3);
        list.add(t.toString());
        list.add(t.getClass().getSimpleName());
        final StringBuilder sb = new StringBuilder("Cause: ");
        sb.append(t.getCause());
        sb.append(", Stacktrace: ");
        sb.append(Log.getStackTraceString(t));
        list.add(sb.toString());
        return list;
    }
    
    /**
     * Passes when 0 <= n < n2. A negative index is reported first. For example, n=5 and n2=3 gives
     * "index (5) must be less than size (3)". A negative size with a non-negative index throws
     * IllegalArgumentException instead.
     */
    public static void checkIndex(final int n, final int n2) {
        if (n >= 0 && n < n2) {
            return;
        }
        String s;
        if (n < 0) {
            s = String.format("%s (%s) must not be negative", new Object[] { "index", n });
        }
        else {
            if (n2 < 0) {
                final StringBuilder sb = new StringBuilder(String.valueOf(n2).length() + 15);
                sb.append("negative size: ");
                sb.append(n2);
                throw new IllegalArgumentException(sb.toString());
            }
            s = String.format("%s (%s) must be less than size (%s)", new Object[] { "index", n, n2 });
        }
        throw new IndexOutOfBoundsException(s);
    }
    
    /**
     * Checks a range from n to n2 against size n3, where both may equal n3. The start is checked
     * first, then the end, then their order. For example, n=4, n2=2, n3=10 fails with "end index
     * (2) must not be less than start index (4)".
     */
    public static void checkFromToIndex(final int n, final int n2, final int n3) {
        String s;
        if (n >= 0 && n <= n3) {
            if (n2 < 0 || n2 > n3) {
                s = outOfBoundsMessage(n2, n3, "end index");
            }
            else {
                if (n2 >= n) {
                    return;
                }
                s = String.format("end index (%s) must not be less than start index (%s)", new Object[] { n2, n });
            }
        }
        else {
            s = outOfBoundsMessage(n, n3, "start index");
        }
        throw new IndexOutOfBoundsException(s);
    }
    
    /**
     * Builds the message for bound n, labelled s, lying outside 0..i. A negative bound is reported
     * before the size is examined, and a negative size throws IllegalArgumentException instead of
     * returning.
     */
    public static String outOfBoundsMessage(final int n, final int i, final String s) {
        if (n < 0) {
            return String.format("%s (%s) must not be negative", new Object[] { s, n });
        }
        if (i >= 0) {
            return String.format("%s (%s) must not be greater than size (%s)", new Object[] { s, n, i });
        }
        final StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 15);
        sb.append("negative size: ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }
}
