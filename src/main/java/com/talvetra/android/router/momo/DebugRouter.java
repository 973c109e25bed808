/*
 * Contract exposing a single debug flag about image simplification.
 */
package com.talvetra.android.router.momo;

public interface DebugRouter {

    boolean isDebugImageSimplify();
}
