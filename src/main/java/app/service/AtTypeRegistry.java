package app.service;

import app.registry.TypeRegistry;

/** The app's type registry for the MK container (MkBootstrap.init hands it to ServiceHolder). */
public final class AtTypeRegistry implements TypeRegistry {
}
