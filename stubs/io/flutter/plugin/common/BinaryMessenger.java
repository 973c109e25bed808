// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Sends raw messages to the Dart side and receives them from it, by channel name. */
public interface BinaryMessenger {
    /** Marks where handlers run. This stand-in runs every handler on the sending thread. */
    interface TaskQueue {
    }

    /** Handlers still run on the sending thread here; the queue only marks the request. */
    default TaskQueue makeBackgroundTaskQueue() {
        return new TaskQueue() {
        };
    }

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        /** The reply's bytes run from 0 to its position; null means no answer. */
        void reply(ByteBuffer reply);
    }
}
