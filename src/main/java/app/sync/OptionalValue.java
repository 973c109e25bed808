package app.sync;

/** An optional sync value, as ReplyCallback (variant 20) hands it to Dart. */
public final class OptionalValue {
}
