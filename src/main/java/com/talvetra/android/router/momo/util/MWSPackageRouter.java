package com.talvetra.android.router.momo.util;

import androidx.annotation.Nullable;

/**
 * A null result means no offline copy was found for url.
 */
public interface MWSPackageRouter {
    /**
     * get the offline file path if found more effectiveness file
     * @param url
     * @return
     */
    @Nullable
    String getOfflinePackageIfExist(String url);
}
