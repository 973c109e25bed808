package app.mk.bootstrap;

/** The owner SharedPool holds; the first commit names no member of it. */
public final class PoolOwner {
}
