package crash;

import com.mm.rifle.CrashLog;
import com.mm.rifle.CrashUploader;
import com.mm.rifle.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import work.WorkScope;

/**
 * Reported stack traces: each event is written off the caller's thread as a report file into the crash SDK's
 * folder (Global.crashHomeDir), and the waiting reports are uploaded.
 */
public final class CrashReporter {
    public static final WorkScope scope = new WorkScope("Rifle-StackTrace");
    public static final Events events = new Events();

    private CrashReporter() {
    }

    public static final class Events {
        public void emit(StackTraceEvent event) {
            scope.launch(() -> write(event.record));
        }
    }

    static void write(StackTraceRecord record) {
        String home = Global.crashHomeDir;
        if (home == null) {
            CrashLog.i("reportStackTrace dropped, rifle is not initialized");
            return;
        }
        File dir = new File(home);
        dir.mkdirs();
        File file = new File(dir, record.time + "_CUSTOM_STACK_" + System.nanoTime() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(record.toJson().toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            CrashLog.e("write stack trace failed", e);
            return;
        }
        CrashUploader.handleLocalFiles();
    }
}
