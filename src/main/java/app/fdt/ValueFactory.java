/*
 * Serves as the Kotlin initializer for FdtManager's two lazy holders: kind 0 yields a new
 * FdtRepository, and any other kind yields an FdtSessionStore with an empty LinkedHashMap. The
 * first constructor argument is the Lambda arity, 0 for the no-argument invoke.
 */
package app.fdt;

import app.repository.FdtRepository;

import java.util.LinkedHashMap;

public final class ValueFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public static final ValueFactory repositoryFactory = new ValueFactory(0, 0);
    public static final ValueFactory sessionStoreFactory = new ValueFactory(0, 1);
    public ValueFactory(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new FdtRepository();
            default: {
                FdtSessionStore store = new FdtSessionStore();
                store.entries = new LinkedHashMap();
                return store;
            }
        }
    }
}
