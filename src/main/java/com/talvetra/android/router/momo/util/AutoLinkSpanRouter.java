/*
 * Handles a click on an auto-linked span, given the view, the link text and the span class.
 */
package com.talvetra.android.router.momo.util;

import android.view.View;

public interface AutoLinkSpanRouter {
    void onClick(View textView, String info, Class<?> spanClazz);
}
