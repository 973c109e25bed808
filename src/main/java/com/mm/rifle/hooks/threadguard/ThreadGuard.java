/*
 * Static front for a ThreadGuardHook. shouldHook and hook first check their string arguments for
 * null, then pass them unchanged to the instance held in the hook field. When that field is null,
 * shouldHook answers false and hook throws NotImplementedError instead. Since the field is final,
 * a caller that calls hook only after shouldHook returned true never reaches that throw.
 */
package com.mm.rifle.hooks.threadguard;

import kotlin.NotImplementedError;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadGuard {
    public static final ThreadGuard INSTANCE = new ThreadGuard();
    private static final ThreadGuardHook hook = null;

    private ThreadGuard() {
    }

    public static final boolean shouldHook(String caller, String callee, String calleeClassName, String calleeMethodName, String calleeDescriptor) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        Intrinsics.checkNotNullParameter(callee, "callee");
        Intrinsics.checkNotNullParameter(calleeClassName, "calleeClassName");
        Intrinsics.checkNotNullParameter(calleeMethodName, "calleeMethodName");
        Intrinsics.checkNotNullParameter(calleeDescriptor, "calleeDescriptor");
        ThreadGuardHook threadGuardHook = hook;
        // Short-circuits, so the hook is consulted only when one is set; a missing hook counts as
        // a no.
        return threadGuardHook != null && threadGuardHook.shouldHook(caller, callee, calleeClassName, calleeMethodName, calleeDescriptor);
    }

    public static final <T> T hook(String caller, String callee, String calleeClassName, String calleeMethodName, String calleeDescriptor, Object... args) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        Intrinsics.checkNotNullParameter(callee, "callee");
        Intrinsics.checkNotNullParameter(calleeClassName, "calleeClassName");
        Intrinsics.checkNotNullParameter(calleeMethodName, "calleeMethodName");
        Intrinsics.checkNotNullParameter(calleeDescriptor, "calleeDescriptor");
        Intrinsics.checkNotNullParameter(args, "args");
        ThreadGuardHook threadGuardHook = hook;
        if (threadGuardHook != null) {
            // Arrays.copyOf hands the hook a new array, so replacing its elements does not change
            // the caller's args array.
            return threadGuardHook.hook(caller, callee, calleeClassName, calleeMethodName, calleeDescriptor, Arrays.copyOf(args, args.length));
        }
        throw new NotImplementedError("Should not be called.");
    }
}
