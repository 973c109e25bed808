/*
 * Registers one Pigeon message channel per SDK operation, each named by PREFIX plus the method
 * name. Each channel gets a LoginHandler bound to the SdkClient made on that attach and to the
 * operation's index in METHODS. Detaching rebuilds the same channel names and clears their
 * handlers. Every channel encodes with Codec, which adds the operator enum to the standard types.
 */
package cosmos.login;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import loginsdk.SdkClient;

/** Operator one-tap login plugin: one Pigeon channel per LoginHandler kind, over one SdkClient. */
public final class SDKCosmosLoginPlugin implements FlutterPlugin {
    public static final String PREFIX = "dev.flutter.pigeon.sdk_cosmos_login.SDKCosmosLoginApi.";
    /**
     * The array index is the kind each LoginHandler receives, e.g. "offerNumber" is kind 4.
     * Reordering changes which handler serves which name.
     */
    static final String[] METHODS = {"debug", "setLogEnable", "configure", "init", "offerNumber", "loginAuth"};

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        SdkClient client = new SdkClient(binding.getApplicationContext());
        for (int kind = 0; kind < METHODS.length; kind++) {
            channel(binding.getBinaryMessenger(), kind).setMessageHandler(new LoginHandler(client, kind));
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        for (int kind = 0; kind < METHODS.length; kind++) {
            channel(binding.getBinaryMessenger(), kind).setMessageHandler(null);
        }
    }

    /**
     * A fresh channel object is made on each call. The handler is kept by the messenger under the
     * name, so clearing it through a new object with the same name still removes it.
     */
    private static BasicMessageChannel<Object> channel(BinaryMessenger messenger, int kind) {
        return new BasicMessageChannel<>(messenger, PREFIX + METHODS[kind], Codec.INSTANCE);
    }

    /** The standard codec plus the operator enum (type 129, its index). */
    public static final class Codec extends StandardMessageCodec {
        public static final Codec INSTANCE = new Codec();

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if (type == (byte) 129) {
                Object index = readValue(buffer);
                // The payload is the enum's ordinal, e.g. 1 decodes to CUCC; an index outside 0 to
                // 2 throws.
                return index == null ? null : SDKCosmosOperatorsType.values()[((Number) index).intValue()];
            }
            return super.readValueOfType(type, buffer);
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof SDKCosmosOperatorsType) {
                stream.write(129);
                // Writes the marker byte and then the ordinal as a standard value, the exact form
                // readValueOfType expects.
                writeValue(stream, ((SDKCosmosOperatorsType) value).ordinal());
            } else {
                super.writeValue(stream, value);
            }
        }
    }
}
