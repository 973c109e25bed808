/*
 * Declares an empty interface with no methods, so it serves only as a type.
 */
package com.talvetra.android.router.momo.business.multpic.utils;

public interface MediaHelperRouter {
}
