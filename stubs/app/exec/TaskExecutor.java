package app.exec;

import java.util.concurrent.Executor;

// Stand-in for a font-request worker's internals that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public interface TaskExecutor extends Executor {
}
