package app.registry;

/** The type registry that the MK container's ServiceHolder keeps (MkBootstrap.init). */
public interface TypeRegistry {
}
