/*
 * Builds one shared FileUploadManager when the class initializes, giving it a new empty LinkedList
 * queue and a ReentrantLock, and exposes it as instance.
 */
package app.dispatch;

import com.mm.mmfile.FileUploadManager;

import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CacheHolder {
    public static final FileUploadManager instance;

    static {
        FileUploadManager cache = new FileUploadManager();
        cache.queue = new LinkedList<>();
        cache.lock = new ReentrantLock();
        instance = cache;
    }
}
