/*
 * Single-method contract that takes a URL string to activate the app by.
 */
package com.talvetra.android.router.momo.util;

public interface ApplicationActiveRouter {
    void activeByUrl(String url);
}
