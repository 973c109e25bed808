package app.message;

/** A message send receipt, as ReplyCallback (variants 4 and 5) hands it to Dart. */
public final class MessageReceipt {
}
