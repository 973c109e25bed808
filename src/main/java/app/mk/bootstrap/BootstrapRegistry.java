package app.mk.bootstrap;

import java.util.concurrent.ConcurrentHashMap;

/** The MK container's registry of keys (app.offline.CacheTask kind 2 registers one). */
public final class BootstrapRegistry {
    private static final BootstrapRegistry INSTANCE = new BootstrapRegistry();
    private final ConcurrentHashMap<String, Boolean> keys = new ConcurrentHashMap<>();

    public static BootstrapRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String key, boolean enabled) {
        keys.put(key, enabled);
    }
}
