package app.push;

/** The target IntentInfo pairs with its intent; the first commit names no member of it. */
public final class IntentTarget {
}
