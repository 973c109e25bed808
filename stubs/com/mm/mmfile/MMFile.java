// Stand-in for the mmfile log-file SDK (its native writer is not served): not the vendor's code; only the members this app calls; writes plain files.
package com.mm.mmfile;

import app.dispatch.LibraryLoader;

import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.IMMFileEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * A log writer for one config. Lines ("head|head|…|content") are buffered and appended by {@link #flush()} to
 * {@code <logDir>/<prefix>_<yyyyMMdd>_1}, one file a day. When the day changes, the old day's file is flushed and
 * reported finished (event 10000) to the config's listener.
 */
public class MMFile {
    /** Loader of the native library; kept, not needed by this writer. */
    public static LibraryLoader callback;
    public static final HashMap<FileWriteConfig, MMFileEntry> files = new HashMap<>();

    private final FileWriteConfig config;
    private final StringBuilder buffer = new StringBuilder();
    private File current;

    MMFile(FileWriteConfig config) {
        this.config = config;
    }

    /** The writer of a registered config, or null. */
    public static MMFile get(FileWriteConfig config) {
        MMFileEntry entry;
        synchronized (files) {
            entry = files.get(config);
        }
        return entry == null ? null : entry.get();
    }

    public synchronized void write(String content, String... heads) {
        File today = new File(config.getLogDir(), config.getFilePrefix() + "_"
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "_1");
        if (current != null && !current.equals(today)) {
            flush();
            IMMFileEventListener listener = config.getEventListener();
            if (listener != null) {
                listener.onEvent(10000, current.getPath());
            }
        }
        current = today;
        for (String head : heads) {
            buffer.append(head).append('|');
        }
        buffer.append(content).append('\n');
    }

    public synchronized void flush() {
        if (current == null || buffer.length() == 0) {
            return;
        }
        current.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(current, true)) {
            out.write(buffer.toString().getBytes(StandardCharsets.UTF_8));
            buffer.setLength(0);
        } catch (IOException e) {
            // kept in the buffer for the next flush
        }
    }
}
