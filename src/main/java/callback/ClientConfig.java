package callback;

/** The second callback LiveMiscRouter's live calls take; the first commit names no member of it. */
public interface ClientConfig {
}
