package app.module;

import java.util.HashMap;

/** A module that registers its parts by class in registry; kind says which module it is. */
public abstract class BaseModule {
    public final int kind;
    public final HashMap registry = new HashMap();

    protected BaseModule(int kind) {
        this.kind = kind;
    }
}
