package com.talvetra.android.router.momo.util;

import android.content.Context;

import java.util.HashMap;

/**
 * account is typed as HashMap, not Map, so callers must pass that concrete class.
 */
public interface MWSPreRenderRouter {

    /**
     * @param context
     * @param url
     * @param account
     */
    void prerender(Context context, String url, HashMap<String, Object> account);
}
