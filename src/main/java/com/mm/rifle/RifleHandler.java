package com.mm.rifle;

import com.mm.rifle.exception.RifleExceptionHandler;
import com.mm.rifle.exception.RifleExceptionType;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Writes each report into the crash folder; reported exceptions are uploaded at once, crashes on the next start. */
public final class RifleHandler {
    private static final RifleHandler INSTANCE = new RifleHandler();

    public static RifleHandler get() {
        return INSTANCE;
    }

    /** Returns the report file, or null when it could not be written. */
    public File handle(RifleExceptionHandler handler) {
        File file = null;
        try {
            File dir = new File(Global.crashHomeDir);
            dir.mkdirs();
            file = new File(dir, handler.time + "_" + handler.exception.type.name() + "_" + System.nanoTime() + ".json");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(handler.toJson().toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            CrashLog.e("write report failed", e);
            return null;
        }
        if (handler.exception.type == RifleExceptionType.JAVA) {
            CrashUploader.handleLocalFiles();
        }
        return file;
    }
}
