package app.bridge5;

/** One of the start-up initializers that page.PageRouter lists when it is first used; kind says which. */
public final class StartupInitializer {
    public final int kind;

    public StartupInitializer(int kind) {
        this.kind = kind;
    }
}
