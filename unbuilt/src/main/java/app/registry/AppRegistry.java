/*
 * Lazily creates and caches one PackageRegistry per package name; getInstance derives the package
 * name from the context.
 */
package app.registry;

import app.cache.env.AppEnvironment;

import impl.PackageRegistry;

import android.content.Context;

import java.util.HashMap;

// One registry per namespace, kept in a Map for O(1) lookup. The
// default namespace is just the APK package name.
public abstract class AppRegistry implements AppEnvironment {

    public static final Object instancesLock = new Object();

    public static final HashMap<String, AppRegistry> instances =
            new HashMap<String, AppRegistry>();

    public static AppRegistry getInstance(Context context) {
        // Prefers the application context and falls back to the given one when that is null.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        return getInstanceForPackage(appContext, appContext.getPackageName());
    }

    public static AppRegistry getInstanceForPackage(Context context,
            String appPackage) {
        AppRegistry instance;
        // Lookup and insert happen under one lock, so concurrent first calls for a package create
        // a single registry; later calls return it and ignore their own context.
        synchronized (instancesLock) {
            instance = instances.get(appPackage);
            if (instance == null) {
                instance = new PackageRegistry(context, appPackage);
                instances.put(appPackage, instance);
            }
        }
        return instance;
    }

}
