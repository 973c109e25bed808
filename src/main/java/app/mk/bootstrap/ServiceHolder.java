package app.mk.bootstrap;

import app.registry.TypeRegistry;

/** The MK container's shared services; MkBootstrap.init creates it once and sets its type registry. */
public final class ServiceHolder {
    public static volatile ServiceHolder instance;
    public TypeRegistry registry;
}
