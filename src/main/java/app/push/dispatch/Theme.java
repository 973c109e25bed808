package app.push.dispatch;

/** The theme a Placement carries; the first commit names no member of it. */
public final class Theme {
}
