/*
 * Writes contents as UTF-8 to path, creating missing parent folders first; a null text writes zero
 * bytes, and any IOException is only logged.
 */
package app.bridge2;

import com.galravan.mdlog.MDLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes a page's text to a file (mode 0 replaces it), making its folder first. */
public final class FileWriteTask implements Runnable {
    public final String contents;
    public final String path;
    public final int mode;

    public FileWriteTask(String contents, String path, int mode) {
        this.contents = contents;
        this.path = path;
        this.mode = mode;
    }

    @Override
    public void run() {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The append flag is mode != 0: mode 0 truncates the file, and any other mode, e.g. 1,
        // adds to its end.
        try (FileOutputStream out = new FileOutputStream(file, mode != 0)) {
            out.write((contents == null ? "" : contents).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            MDLog.printErrStackTrace("StorageBridge", e);
        }
    }
}
