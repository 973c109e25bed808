// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint;

/** Creates engines and starts their Dart entrypoint at an initial route. */
public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
        this(context, null);
    }

    public FlutterEngineGroup(Context context, String[] dartVmArgs) {
    }

    public FlutterEngine createAndRunEngine(Options options) {
        FlutterEngine engine = new FlutterEngine(options.getContext(), null, options.getAutomaticallyRegisterPlugins());
        DartEntrypoint entrypoint = options.getDartEntrypoint() != null ? options.getDartEntrypoint() : DartEntrypoint.createDefault();
        engine.getDartExecutor().dartSide().setInitialRoute(options.getInitialRoute() != null ? options.getInitialRoute() : "/");
        engine.getDartExecutor().executeDartEntrypoint(entrypoint);
        return engine;
    }

    public static class Options {
        private final Context context;
        private DartEntrypoint dartEntrypoint;
        private String initialRoute;
        private boolean automaticallyRegisterPlugins = true;

        public Options(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public DartEntrypoint getDartEntrypoint() {
            return dartEntrypoint;
        }

        public String getInitialRoute() {
            return initialRoute;
        }

        public boolean getAutomaticallyRegisterPlugins() {
            return automaticallyRegisterPlugins;
        }

        public Options setDartEntrypoint(DartEntrypoint dartEntrypoint) {
            this.dartEntrypoint = dartEntrypoint;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Options setAutomaticallyRegisterPlugins(boolean automaticallyRegisterPlugins) {
            this.automaticallyRegisterPlugins = automaticallyRegisterPlugins;
            return this;
        }
    }
}
