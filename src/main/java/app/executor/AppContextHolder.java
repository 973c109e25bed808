/*
 * Process-wide singleton that holds a weak reference to the caller's context, a config loader, and
 * ready and started flags that other threads read; getContext unwraps the reference.
 */
package app.executor;

import android.content.Context;

import app.mk.bootstrap.ConfigLoader;

import java.lang.ref.WeakReference;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    // App context of the caller.
    public WeakReference contextRef;

    public ConfigLoader config;

    // SDK ready state.
    public volatile boolean ready = false;

    public volatile boolean started = false;

    public Context getContext() {
        return (Context) contextRef.get();
    }
}
