package app.mk.bootstrap;

/** The MK container's runtime registry, created once on first use (MkBootstrap.init creates it up front). */
public final class RuntimeRegistry {
    private static volatile RuntimeRegistry instance;

    public static RuntimeRegistry getInstance() {
        if (instance == null) {
            synchronized (RuntimeRegistry.class) {
                if (instance == null) {
                    instance = new RuntimeRegistry();
                }
            }
        }
        return instance;
    }
}
