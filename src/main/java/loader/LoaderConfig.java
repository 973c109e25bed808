package loader;

/** The Flutter loader's parts that its start task uses (SnapshotTask default kind). */
public final class LoaderConfig {
    /** io.flutter.embedding.engine.FlutterJNI */
    public Object jni;
    /** appinfo.LoaderSettings */
    public Object settings;
    /** java.util.concurrent.ExecutorService */
    public Object executor;
}
