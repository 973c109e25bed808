package storage;

import com.tencent.mmkv.MMKV;

import keyvalue.KeyValueStore;

/** Holds the common key-value store that CommonUtils reads and writes. */
public class StorageManager {
    private static final KeyValueStore store = new KeyValueStore();

    /** The store; its MMKV file is opened on first use after MMKV.initialize (null before). */
    public static synchronized KeyValueStore getStore() {
        if (store.mmkv == null) {
            try {
                store.mmkv = MMKV.mmkvWithID("common");
            } catch (IllegalStateException e) {
                // MMKV not initialized yet: callers log the missing store
            }
        }
        return store;
    }
}
