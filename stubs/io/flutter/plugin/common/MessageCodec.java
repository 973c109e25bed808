// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Turns messages into bytes and back. An encoded buffer holds its bytes from 0 to its position. */
public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
