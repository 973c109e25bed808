package app.data;

/** The extra data an Item carries; the first commit names no member of it. */
public final class ItemExtra {
}
