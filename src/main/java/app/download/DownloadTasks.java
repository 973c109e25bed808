package app.download;

import java.util.concurrent.ConcurrentHashMap;

/** Offline-package downloads under way, by package id. */
public final class DownloadTasks {
    public static final ConcurrentHashMap tasks = new ConcurrentHashMap();

    private DownloadTasks() {
    }
}
