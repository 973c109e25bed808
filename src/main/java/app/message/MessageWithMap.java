package app.message;

/** A message result with its map, as ReplyCallback (variants 6 to 13) hands it to Dart. */
public final class MessageWithMap {
}
