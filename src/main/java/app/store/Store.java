package app.store;

/** A store that a module is built around. */
public class Store {
}
