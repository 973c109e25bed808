package com.mm.rifle;

import android.app.Application;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.List;

/** The last pages the user saw (activities and the app's own records), sent with each report. */
public final class PageManager {
    static final int MAX_RECORDS = 20;
    private static final PageManager INSTANCE = new PageManager();
    private final ArrayDeque<String> records = new ArrayDeque<>();
    private AppEventListener listener;

    public static PageManager getInstance() {
        return INSTANCE;
    }

    /** Registers the listener for the app's activities once; a later one replaces nothing. */
    public synchronized void registerAppEventListener(AppEventListener appEventListener) {
        if (listener != null || !(Global.context instanceof Application)) {
            return;
        }
        listener = appEventListener;
        ((Application) Global.context).registerActivityLifecycleCallbacks(appEventListener);
    }

    /** Keeps the newest {@link #MAX_RECORDS} records. */
    public synchronized void appendPageRecord(String record) {
        if (records.size() >= MAX_RECORDS) {
            records.removeFirst();
        }
        records.addLast(record);
    }

    public synchronized List<String> getPageRecords() {
        return new ArrayList<>(records);
    }

    public synchronized String getLastPage() {
        return records.peekLast();
    }
}
