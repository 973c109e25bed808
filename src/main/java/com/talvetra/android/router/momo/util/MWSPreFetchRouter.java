/*
 * Prefetch cache contract keyed by strings built from an object, a URL and an optional cookie.
 * getCacheFile may return null, doCacheFile returns a non-null File or throws IOException, and
 * waitForKey can throw InterruptedException.
 */
package com.talvetra.android.router.momo.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;

public interface MWSPreFetchRouter {

    @Nullable
    File getCacheFile(Object object, @NotNull String url, @Nullable String cookie);

    boolean waitForKey(@NotNull String urlKey) throws InterruptedException;


    @NonNull
    File doCacheFile(Object object, @NotNull String urlKey, String certificate, String referer) throws IOException;

    String getPrefetchKey(Object object,
                          @NotNull String url,
                          @Nullable String cookie);
}
