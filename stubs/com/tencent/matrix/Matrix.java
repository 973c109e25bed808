// Stand-in for Tencent Matrix (not served): not Tencent's code; only the members this app calls; no monitoring engine.
package com.tencent.matrix;

import android.app.Application;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.plugin.PluginListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The process-wide holder of the application and its plugins, set once by {@link #init(Matrix)}. */
public class Matrix {
    private static volatile Matrix instance;

    private final Application application;
    private final List<Plugin> plugins;

    private Matrix(Application application, PluginListener listener, List<Plugin> plugins) {
        this.application = application;
        this.plugins = Collections.unmodifiableList(plugins);
        for (Plugin plugin : plugins) {
            plugin.init(application, listener);
        }
    }

    /** Installs the instance unless one is installed already; returns the installed one. */
    public static Matrix init(Matrix matrix) {
        synchronized (Matrix.class) {
            if (instance == null) {
                instance = matrix;
            }
            return instance;
        }
    }

    public static boolean isInstalled() {
        return instance != null;
    }

    public static Matrix with() {
        Matrix matrix = instance;
        if (matrix == null) {
            throw new RuntimeException("Matrix is not initialized: call Matrix.init first");
        }
        return matrix;
    }

    public Application getApplication() {
        return application;
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    /** The installed plugin of exactly this class, or null. */
    public <T extends Plugin> T getPluginByClass(Class<T> pluginClass) {
        for (Plugin plugin : plugins) {
            if (plugin.getClass().getName().equals(pluginClass.getName())) {
                return pluginClass.cast(plugin);
            }
        }
        return null;
    }

    public void startAllPlugins() {
        for (Plugin plugin : plugins) {
            plugin.start();
        }
    }

    public static class Builder {
        private final Application application;
        private final List<Plugin> plugins = new ArrayList<>();
        private PluginListener listener;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder plugin(Plugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public Builder pluginListener(PluginListener listener) {
            this.listener = listener;
            return this;
        }

        public Matrix build() {
            // A missing listener throws here, whereas Matrix's own Builder falls back to a default
            // plugin listener when none is set.
            if (listener == null) {
                throw new IllegalStateException("a PluginListener is needed");
            }
            return new Matrix(application, listener, new ArrayList<>(plugins));
        }
    }
}
