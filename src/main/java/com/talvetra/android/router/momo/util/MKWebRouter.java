/*
 * Opens a URL from a Context, either through start or as a panel through startPanel.
 */
package com.talvetra.android.router.momo.util;

import android.content.Context;

public interface MKWebRouter {
    void start(Context context, String url);

    void startPanel(Context context, String url);
}
