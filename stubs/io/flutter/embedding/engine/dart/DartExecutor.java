// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's messenger to the Dart side of one engine. No Dart runs in this stand-in: messages the
 * app sends go to the in-process DartSide (see that class), and DartSide delivers its messages to
 * the handlers the app set here. Everything runs on the sending thread.
 */
public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";

    private final Map<String, BinaryMessageHandler> appHandlers = new ConcurrentHashMap<>();
    private final DartSide dartSide = new DartSide(this);
    private DartEntrypoint entrypoint;

    public DartExecutor() {
    }

    /** Starts "Dart" once: records the entrypoint, which DartSide.getEntrypoint() reports. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint != null) {
            Log.w(TAG, "Attempted to run a DartExecutor that is already running.");
            return;
        }
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    DartEntrypoint entrypoint() {
        return entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** The Dart side of this engine, played in-process by callers such as tests. */
    public DartSide dartSide() {
        return dartSide;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        dartSide.receive(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            appHandlers.remove(channel);
        } else {
            appHandlers.put(channel, handler);
        }
    }

    /** A message from the Dart side to the app's handler; with none the reply is null. */
    void deliverToApp(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = appHandlers.get(channel);
        DartSide.OnceReply reply = new DartSide.OnceReply(channel, callback);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(DartSide.delivered(message), reply);
        } catch (RuntimeException e) {
            Log.e(TAG, "Uncaught exception in binary message listener on " + channel, e);
            if (!reply.done) {
                reply.reply(null);
            }
        }
    }

    boolean hasAppHandler(String channel) {
        return appHandlers.containsKey(channel);
    }

    /** Which Dart function runs and from which bundle; the stand-in only records it. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointLibrary;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this(pathToBundle, null, dartEntrypointFunctionName);
        }

        public DartEntrypoint(String pathToBundle, String dartEntrypointLibrary, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointLibrary = dartEntrypointLibrary;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** main() of the app bundle. */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }
}
