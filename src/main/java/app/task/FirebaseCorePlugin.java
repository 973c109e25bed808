/*
 * Wires the firebase_core pigeon channels to this plugin. On attach it installs one
 * CoreMessageHandler per name in CHANNELS, passing the plugin and the channel's index as its kind;
 * on detach it removes them all. Messages on every channel go through Codec, which turns option
 * and app records into tagged field lists and back. toOptionsData copies a FirebaseOptions object
 * into the transfer form the codec writes.
 */
package app.task;

import android.content.Context;

import com.google.firebase.FirebaseOptions;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The firebase_core plugin: serves the pigeon FirebaseCoreHostApi and FirebaseAppHostApi channels with
 * CoreMessageHandler and keeps each app's database URL by name.
 */
public final class FirebaseCorePlugin implements FlutterPlugin {
    public static final HashMap<String, String> instances = new HashMap<>();
    /**
     * The application context: set on attach and cleared to null on detach.
     */
    public Context context;
    public boolean initialized;

    /**
     * A channel's index here is the kind number its handler receives, so inserting or reordering
     * names changes which kind each channel is given.
     */
    private static final String[] CHANNELS = {
        "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.setAutomaticDataCollectionEnabled",
        "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.setAutomaticResourceManagementEnabled",
        "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.delete",
        "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp",
        "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeCore",
        "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.optionsFromResource",
    };

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        setUp(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        context = null;
        // Passing null makes setUp clear every channel's handler instead of installing one.
        setUp(binding.getBinaryMessenger(), null);
    }

    private static void setUp(BinaryMessenger messenger, FirebaseCorePlugin plugin) {
        // kind runs from 0 to 5, so the three FirebaseAppHostApi channels get kinds 0 to 2 and the
        // three FirebaseCoreHostApi channels get 3 to 5.
        for (int kind = 0; kind < CHANNELS.length; kind++) {
            // Each channel object is built fresh over the same messenger and name; setting a
            // handler for a name replaces the one that name had before.
            new BasicMessageChannel<Object>(messenger, CHANNELS[kind], Codec.INSTANCE)
                    .setMessageHandler(plugin == null ? null : new CoreMessageHandler(plugin, kind));
        }
    }

    public static FirebaseOptionsData toOptionsData(FirebaseOptions options) {
        FirebaseOptionsData data = new FirebaseOptionsData();
        data.apiKey = options.getApiKey();
        data.applicationId = options.getApplicationId();
        // messagingSenderId and gcmSenderId both take the GCM sender id. measurementId,
        // deepLinkUrlScheme and the client, bundle and group ids stay unset because they are not
        // read from FirebaseOptions here.
        data.messagingSenderId = options.getGcmSenderId();
        data.gcmSenderId = options.getGcmSenderId();
        data.projectId = options.getProjectId();
        data.databaseUrl = options.getDatabaseUrl();
        data.storageBucket = options.getStorageBucket();
        data.trackingId = options.getGaTrackingId();
        return data;
    }

    /**
     * Gives the same result as toOptionsData under another name.
     */
    public static FirebaseOptionsData toMap(FirebaseOptions options) {
        return toOptionsData(options);
    }

    /** The pigeon codec: options as type 128, an app's initialize response as type 129, each a field list. */
    public static final class Codec extends StandardMessageCodec {
        /**
         * A single shared codec instance used by every channel.
         */
        public static final Codec INSTANCE = new Codec();

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // Tags 128 and 129 lie above the standard codec's own type codes, so they cannot clash
            // with built-in values; any other tag falls through to standard decoding.
            if (type == (byte) 128) {
                // The fields arrive as a standard-coded list. Slot 4 is skipped, matching the null
                // that writeValue puts there.
                ArrayList list = (ArrayList) readValue(buffer);
                FirebaseOptionsData data = new FirebaseOptionsData();
                data.apiKey = (String) list.get(0);
                data.applicationId = (String) list.get(1);
                data.messagingSenderId = (String) list.get(2);
                data.projectId = (String) list.get(3);
                data.databaseUrl = (String) list.get(5);
                data.storageBucket = (String) list.get(6);
                data.measurementId = (String) list.get(7);
                data.trackingId = (String) list.get(8);
                data.deepLinkUrlScheme = (String) list.get(9);
                data.androidClientId = (String) list.get(10);
                data.iosClientId = (String) list.get(11);
                data.iosBundleId = (String) list.get(12);
                data.appGroupId = (String) list.get(13);
                return data;
            }
            if (type == (byte) 129) {
                ArrayList list = (ArrayList) readValue(buffer);
                FirebaseAppData data = new FirebaseAppData();
                data.name = (String) list.get(0);
                // The nested options are already decoded as FirebaseOptionsData, because readValue
                // meets their 128 tag while reading the list.
                data.options = (FirebaseOptionsData) list.get(1);
                data.automaticDataCollection = (Boolean) list.get(2);
                data.pluginConstants = (Map) list.get(3);
                return data;
            }
            return super.readValueOfType(type, buffer);
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof FirebaseOptionsData) {
                FirebaseOptionsData d = (FirebaseOptionsData) value;
                // The tag byte is written first, then the field list. The order of the adds must
                // match the indices readValueOfType reads, e.g. databaseUrl at 5 and appGroupId at
                // 13.
                stream.write(128);
                ArrayList<Object> list = new ArrayList<>();
                list.add(d.apiKey); list.add(d.applicationId); list.add(d.messagingSenderId); list.add(d.projectId);
                // Slot 4 is always sent as null and is never read back.
                list.add(null); list.add(d.databaseUrl); list.add(d.storageBucket); list.add(d.measurementId);
                list.add(d.trackingId); list.add(d.deepLinkUrlScheme); list.add(d.androidClientId);
                list.add(d.iosClientId); list.add(d.iosBundleId); list.add(d.appGroupId);
                writeValue(stream, list);
            } else if (value instanceof FirebaseAppData) {
                FirebaseAppData d = (FirebaseAppData) value;
                stream.write(129);
                ArrayList<Object> list = new ArrayList<>();
                // Writing this list recursively sends the options through the 128 branch, so a
                // tagged options record nests inside the app record.
                list.add(d.name); list.add(d.options); list.add(d.automaticDataCollection); list.add(d.pluginConstants);
                writeValue(stream, list);
            } else {
                // Any value that is neither record type uses the standard encoding.
                super.writeValue(stream, value);
            }
        }
    }
}
