package app.webview3;

import android.content.Context;
import android.content.MutableContextWrapper;

import app.download.AppContext2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * The MK web view pool: warmed views wait in pooledList (the idle-time preloader fills it); the
 * pool makes at most maxSize views (pooledCount), each on a MutableContextWrapper of the app so an
 * activity can take it over. maxSize, preloadEnabled and cacheTimeout come from the web config.
 */
public final class AppContextHolder {
    public static volatile int maxSize;
    public static volatile boolean preloadEnabled;
    public static volatile long cacheTimeout;
    public static volatile long lastAccess;
    public static final AtomicInteger pooledCount = new AtomicInteger();
    public static final AtomicReference pooledList = new AtomicReference(new CopyOnWriteArrayList());

    private AppContextHolder() {
    }

    public static int poolSize() {
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) pooledList.get();
        return list == null ? 0 : list.size();
    }

    /** A new view for the pool, or null without an app context or when the pool has made maxSize views. */
    public static MKWebView obtainView() {
        Context app = AppContext2.application;
        if (app == null || pooledCount.incrementAndGet() > maxSize) {
            if (app != null) {
                pooledCount.decrementAndGet();
            }
            return null;
        }
        return new MKWebView(new MutableContextWrapper(app));
    }
}
