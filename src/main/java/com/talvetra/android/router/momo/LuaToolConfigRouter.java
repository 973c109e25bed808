/*
 * Contract with a single boolean query named showOld.
 */
package com.talvetra.android.router.momo;

public interface LuaToolConfigRouter {

    boolean showOld();
}
