package app.layout;

import app.radar.SnapshotTask;

import io.flutter.embedding.engine.FlutterJNI;

import loader.LoaderConfig;

/** A background step of the Flutter loader's start (SnapshotTask default kind): kind 26 prefetches the default font manager. */
public final class LayoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public LayoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 26) {
            LoaderConfig loader = (LoaderConfig) ((SnapshotTask) target).target;
            ((FlutterJNI) loader.jni).prefetchDefaultFontManager();
        }
    }
}
