package app.module;

import app.store.Store;

/** A module bound to one store. */
public final class StoreModule {
    public final Store store;

    public StoreModule(Store store) {
        this.store = store;
    }
}
