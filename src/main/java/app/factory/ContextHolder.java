package app.factory;

/** Holds the context a provider builds its instances around. */
public final class ContextHolder {
    public Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
