/*
 * Buffers log events in an unbounded blocking deque and starts a named worker thread, running
 * DispatchTask(15, this), as soon as an instance is built. Given a File, the writer switches to
 * mode 1, where close appends a closing bracket to finish the JSON array that appended batches
 * open with a bracket.
 */
package app.radar;

import app.executor.DispatchTask;
import files.DirectoryDigest;
import globalkv.AtTypeRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class EventWriter implements EventSink {
    public AtTypeRegistry registry;
    public int mode;
    public final LinkedBlockingDeque pending = new LinkedBlockingDeque<>();
    public final Thread worker;
    public final ArrayList buffer;
    public final int limit;
    public File file;

    public EventWriter() {
        this((byte) 0);
        mode = 0;
    }

    private final void prepareFile(File file2) {
    }

    @Override
    public final void close(File file) {
        // Mode 0 leaves the file untouched; any other mode writes only "]", relying on earlier
        // appends having opened the array.
        switch (mode) {
            case 0:
                break;
            default:
                String newJson = "]";
                DirectoryDigest.appendText(file, newJson);
                break;
        }
    }

    @Override
    public final void enqueue(LogEvent event) {
        switch (mode) {
            case 0: {
                LinkedBlockingDeque queue = this.pending;
                try {
                    // put on this unbounded deque does not wait for space; if the thread is
                    // interrupted, the event is dropped and the exception swallowed.
                    queue.put(event);
                    queue.size();
                } catch (InterruptedException e) {
                }
                return;
            }
            default: {
                LinkedBlockingDeque queue = this.pending;
                try {
                    queue.put(event);
                    queue.size();
                } catch (InterruptedException e) {
                }
                return;
            }
        }
    }

    public EventWriter(byte b) {
        pending.size();
        // The worker starts here, before the File constructor assigns mode and file.
        worker = new Thread(new DispatchTask(15, this));
        worker.setName("Radar-" + getClass().getSimpleName() + "-Thread");
        worker.start();
        buffer = new ArrayList<>();
        limit = 50;
    }

    public EventWriter(File file) {
        this();
        mode = 1;
        this.file = file;
    }
}
