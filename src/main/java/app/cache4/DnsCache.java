/*
 * Exposes one static, thread-safe map as shared state; nothing in this class reads or writes it.
 */
package app.cache4;

import java.util.concurrent.ConcurrentHashMap;

public abstract class DnsCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
