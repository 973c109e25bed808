package transport;

/** The priority PrioritizedEvent carries; the first commit names no member of it. */
public final class Priority {
}
