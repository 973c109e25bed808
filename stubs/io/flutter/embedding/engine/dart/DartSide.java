// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine.dart;

import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Playing the Dart side. No Dart runs in this stand-in; a caller (a test, the start example) plays
 * the Dart program of one engine through this class. Get it with
 * {@code engine.getDartExecutor().dartSide()}.
 *
 * <ul>
 * <li>Dart to app: it is a BinaryMessenger, so the usual channel classes work on it, e.g.
 *     {@code new BasicMessageChannel<>(dartSide, name, codec).send(message, reply)}; the app's
 *     handler for that channel runs on the calling thread. With no app handler the reply is null.
 *     Shortcuts that return the decoded reply: {@link #sendMessage} and {@link #invokeMethod}.</li>
 * <li>App to Dart: every message the app sends is recorded, in order ({@link #received()},
 *     {@link #received(String, MessageCodec)}), then goes to the handler set here with
 *     {@code setMessageHandler(channel, handler)} or {@code new BasicMessageChannel<>(dartSide,
 *     name, codec).setMessageHandler(h)}. With no Dart handler the app's reply callback gets null,
 *     as from a real engine whose Dart code does not listen on that channel.</li>
 * <li>A handler that answers later (from another thread, or posted to the main looper) cannot
 *     be awaited on the main thread: there the shortcuts throw IllegalStateException; use
 *     {@code send(channel, message, reply)} and run the main looper. Elsewhere they wait up to 10 s.</li>
 * <li>{@link #getEntrypoint()} and {@link #getInitialRoute()} tell how the host started "Dart".</li>
 * </ul>
 */
public final class DartSide implements BinaryMessenger {
    /** What {@link #invokeMethod} returns when the app's handler answers notImplemented() or none. */
    public static final Object NOT_IMPLEMENTED = new Object() {
        @Override
        public String toString() {
            return "NOT_IMPLEMENTED";
        }
    };

    private final DartExecutor executor;
    private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();
    private final List<Message> received = new ArrayList<>();
    private volatile String initialRoute;

    DartSide(DartExecutor executor) {
        this.executor = executor;
    }

    /** One message the app sent to Dart. */
    public static final class Message {
        public final String channel;
        private final byte[] bytes;

        Message(String channel, byte[] bytes) {
            this.channel = channel;
            this.bytes = bytes;
        }

        /** The message's bytes, or null for a null message. */
        public ByteBuffer data() {
            return bytes == null ? null : delivered(ByteBuffer.wrap(bytes));
        }

        public <T> T decode(MessageCodec<T> codec) {
            return codec.decodeMessage(data());
        }

        @Override
        public String toString() {
            return channel + " (" + (bytes == null ? "null" : bytes.length + " bytes") + ")";
        }
    }

    // ---- Dart to app ----

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        executor.deliverToApp(channel, message, callback);
    }

    /** True when the app listens on this channel. */
    public boolean hasAppHandler(String channel) {
        return executor.hasAppHandler(channel);
    }

    /** Sends message with codec and returns the app's decoded reply. */
    public <T> T sendMessage(String channel, MessageCodec<T> codec, T message) {
        return codec.decodeMessage(call(channel, codec.encodeMessage(message)));
    }

    /** Calls a method with the standard method codec; see {@link #invokeMethod(String, MethodCodec, String, Object)}. */
    public Object invokeMethod(String channel, String method, Object arguments) {
        return invokeMethod(channel, StandardMethodCodec.INSTANCE, method, arguments);
    }

    /**
     * Returns the value the app's handler gave to success(); error() is thrown as a
     * FlutterException; notImplemented() (or no handler) gives {@link #NOT_IMPLEMENTED}.
     */
    public Object invokeMethod(String channel, MethodCodec codec, String method, Object arguments) {
        ByteBuffer reply = call(channel, codec.encodeMethodCall(new MethodCall(method, arguments)));
        return reply == null ? NOT_IMPLEMENTED : codec.decodeEnvelope(reply);
    }

    private ByteBuffer call(String channel, ByteBuffer message) {
        final ByteBuffer[] box = new ByteBuffer[1];
        final CountDownLatch latch = new CountDownLatch(1);
        send(channel, message, reply -> {
            box[0] = reply;
            latch.countDown();
        });
        if (latch.getCount() > 0) {
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("No reply yet on " + channel
                        + ": the app answers later; use send(channel, message, reply) and run the main looper");
            }
            try {
                if (!latch.await(10, TimeUnit.SECONDS)) {
                    throw new IllegalStateException("No reply within 10 s on " + channel);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        return box[0];
    }

    // ---- App to Dart ----

    /** The Dart side's handler for messages the app sends on channel; null removes it. */
    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /** Every message the app has sent to Dart so far, oldest first. */
    public List<Message> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The messages the app has sent on channel, decoded with codec, oldest first. */
    public <T> List<T> received(String channel, MessageCodec<T> codec) {
        List<T> out = new ArrayList<>();
        for (Message m : received()) {
            if (m.channel.equals(channel)) {
                out.add(m.decode(codec));
            }
        }
        return out;
    }

    public void clearReceived() {
        synchronized (received) {
            received.clear();
        }
    }

    void receive(String channel, ByteBuffer message, BinaryReply callback) {
        ByteBuffer data = delivered(message);
        byte[] bytes = null;
        if (data != null) {
            bytes = new byte[data.remaining()];
            data.duplicate().get(bytes);
        }
        synchronized (received) {
            received.add(new Message(channel, bytes));
        }
        BinaryMessageHandler handler = dartHandlers.get(channel);
        OnceReply reply = new OnceReply(channel, callback);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(data, reply);
        }
    }

    // ---- How the host started Dart ----

    public DartExecutor.DartEntrypoint getEntrypoint() {
        return executor.entrypoint();
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    /** Set by the host (engine group, activity) before it runs the entrypoint. */
    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    // ---- Message plumbing shared with DartExecutor ----

    /**
     * A sent buffer holds its bytes from 0 to its position (a codec leaves the position at the
     * end); a buffer still at position 0 counts up to its limit. The receiver gets a fresh direct
     * buffer at position 0, or null for no bytes.
     */
    static ByteBuffer delivered(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        int size = message.position() > 0 ? message.position() : message.limit();
        if (size == 0) {
            return null;
        }
        ByteBuffer source = message.duplicate();
        source.position(0);
        source.limit(size);
        ByteBuffer copy = ByteBuffer.allocateDirect(size);
        copy.put(source);
        copy.flip();
        return copy;
    }

    /** A reply that may be given once, handed on as a fresh buffer. */
    static final class OnceReply implements BinaryReply {
        private final String channel;
        private final BinaryReply callback;
        volatile boolean done;

        OnceReply(String channel, BinaryReply callback) {
            this.channel = channel;
            this.callback = callback;
        }

        @Override
        public void reply(ByteBuffer reply) {
            synchronized (this) {
                if (done) {
                    throw new IllegalStateException("Reply already submitted on " + channel);
                }
                done = true;
            }
            if (callback != null) {
                callback.reply(delivered(reply));
            }
        }
    }
}
