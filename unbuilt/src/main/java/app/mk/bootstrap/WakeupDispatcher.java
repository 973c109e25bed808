package app.mk.bootstrap;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class WakeupDispatcher implements stream.Handler {
    public static volatile WakeupDispatcher instance;
    public int position;
    public Object slots;
    public Object indexes;
    public Object session;
    public Object handlers;

    /**
     * Handler types: 0 reads an activity intent, 1 reads the raw string, 2 reads a service intent,
     * and any other type reads the WAKEUP action. Code 1007 reports success and 1008 reports a bad
     * message.
     */
    public final void handleWakeup(WakeupType handlerId, Context context, Intent intent, String raw) {
        WakeupHandler localHandler = (WakeupHandler) ((HashMap) handlers).get(handlerId);
        switch (localHandler.type) {
            case 0:
                if (context != null && context instanceof Activity && intent != null) {
                    Activity activity = (Activity) context;
                    String awakeInfo = intent.getStringExtra("awake_info");
                    if (!TextUtils.isEmpty(awakeInfo)) {
                        // Flag 2 is Base64.NO_WRAP, so the extra must be one unbroken Base64 line.
                        byte[] data = Base64.decode(awakeInfo, 2);
                        String text = StringUtils.fromBytes(data);
                        if (!TextUtils.isEmpty(text)) {
                            ErrorReporter.report(activity.getApplicationContext(),
                                    text, 1007, "play with activity successfully");
                        } else {
                            ErrorReporter.report(activity.getApplicationContext(), "activity",
                                    1008, "B get incorrect message");
                        }
                    } else {
                        ErrorReporter.report(activity.getApplicationContext(), "activity",
                                1008, "B get incorrect message");
                    }
                } else {
                    ErrorReporter.report(context, "activity", 1008, "B receive incorrect message");
                }
                break;
            case 1:
                try {
                    if (TextUtils.isEmpty(raw) || context == null) {
                        ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                        return;
                    }
                    // String.split drops trailing empty strings, so "a/b/" yields "b". A string of
                    // only slashes yields an empty array and falls through to the report at the
                    // end of this case.
                    String[] parts = raw.split("/");
                    if (parts.length > 0 && !TextUtils.isEmpty(parts[parts.length - 1])) {
                        String part = parts[parts.length - 1];
                        if (TextUtils.isEmpty(part)) {
                            ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                            return;
                        }
                        // The last segment is URL-decoded before the Base64 decode, so "abc%3D"
                        // becomes "abc=".
                        String value = Uri.decode(part);
                        if (TextUtils.isEmpty(value)) {
                            ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                            return;
                        }
                        byte[] data = Base64.decode(value, 2);
                        String text = StringUtils.fromBytes(data);
                        if (!TextUtils.isEmpty(text)) {
                            ErrorReporter.report(context, text, 1007, "play with provider successfully");
                        } else {
                            ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                        }
                        return;
                    }
                    ErrorReporter.report(context, "provider", 1008, "B get a incorrect message");
                    return;
                } catch (Exception e) {
                    ErrorReporter.report(context, "provider", 1008, "B meet a exception" + e.getMessage());
                    return;
                }
            case 2:
                if (context != null && context instanceof Service) {
                    Service service = (Service) context;
                    String awakeInfo = intent.getStringExtra("awake_info");
                    if (!TextUtils.isEmpty(awakeInfo)) {
                        byte[] data = Base64.decode(awakeInfo, 2);
                        String text = StringUtils.fromBytes(data);
                        if (!TextUtils.isEmpty(text)) {
                            ErrorReporter.report(service.getApplicationContext(),
                                    text, 1007, "play with service successfully");
                        } else {
                            ErrorReporter.report(service.getApplicationContext(), "service",
                                    1008, "B get a incorrect message");
                        }
                    } else {
                        ErrorReporter.report(service.getApplicationContext(), "service",
                                1008, "B get a incorrect message");
                    }
                } else {
                    ErrorReporter.report(context, "service", 1008, "A receive incorrect message");
                }
                break;
            default:
                if (context != null && context instanceof Service) {
                    Service service = (Service) context;
                    if ("com.xiaomi.mipush.sdk.WAKEUP".equals(intent.getAction())) {
                        String srcPackage = intent.getStringExtra("waker_pkgname");
                        String awakeInfo = intent.getStringExtra("awake_info");
                        // Without a source package the message is still counted as a success,
                        // under the label "old version message".
                        if (TextUtils.isEmpty(srcPackage)) {
                            ErrorReporter.report(service.getApplicationContext(), "service", 1007,
                                    "old version message");
                        } else if (!TextUtils.isEmpty(awakeInfo)) {
                            byte[] data = Base64.decode(awakeInfo, 2);
                            String text = StringUtils.fromBytes(data);
                            if (!TextUtils.isEmpty(text)) {
                                ErrorReporter.report(service.getApplicationContext(), text, 1007,
                                        "old version message ");
                            } else {
                                ErrorReporter.report(service.getApplicationContext(), "service", 1008,
                                        "B get a incorrect message");
                            }
                        } else {
                            ErrorReporter.report(service.getApplicationContext(), srcPackage, 1007,
                                    "play with service ");
                        }
                    }
                }
        }
    }

    /**
     * The context is not stored; each wakeup type maps to a fixed handler type.
     */
    public WakeupDispatcher(Context context) {
        HashMap map = new HashMap();
        this.handlers = map;
        map.put(WakeupType.SERVICE_ACTION, new WakeupHandler(2));
        map.put(WakeupType.SERVICE_COMPONENT, new WakeupHandler(3));
        map.put(WakeupType.ACTIVITY, new WakeupHandler(0));
        map.put(WakeupType.PROVIDER, new WakeupHandler(1));
    }

    /**
     * Double-checked locking on the volatile field builds only one instance. The context matters
     * only on the first call.
     */
    public static WakeupDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (WakeupDispatcher.class) {
                if (instance == null) {
                    instance = new WakeupDispatcher(context);
                }
            }
        }
        return instance;
    }

    @Override
    public final void init(media.TimestampAdjuster adjuster, parsing.ExtractorOutput output, stream.TrackIdGenerator idGenerator) {
    }

    @Override
    public final void consume(media.ParsableByteArray parsableByteArray) {
        // Only sections with table id 2 are handled
        if (parsableByteArray.readUnsignedByte() != 2) {
            return;
        }
        stream.StreamExtractor extractor = (stream.StreamExtractor) this.session;
        int mode = extractor.mode;
        List<media.TimestampAdjuster> list = extractor.timestampAdjusters;
        media.TimestampAdjuster adjuster;
        // Outside modes 1 and 2, each program beyond the last remaining one gets its own adjuster,
        // seeded from the first adjuster's first timestamp. Otherwise all programs share the first
        // adjuster.
        if (mode != 1 && mode != 2 && extractor.remainingPmts != 1) {
            adjuster = new media.TimestampAdjuster(list.get(0).getFirstTimestamp());
            list.add(adjuster);
        } else {
            adjuster = list.get(0);
        }
        // The adjuster is added before this check, so a section dropped here still leaves its new
        // adjuster in the list.
        if ((parsableByteArray.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        parsableByteArray.skipBytes(1);
        int programNumber = parsableByteArray.readUnsignedShort();
        parsableByteArray.skipBytes(3);
        parsing.ParsableBitArray scratch = (parsing.ParsableBitArray) this.handlers;
        parsableByteArray.readBytes(0, 2, scratch.data);
        scratch.setPosition(0);
        scratch.skipBits(3);
        // The PCR PID is the low 13 bits of two bytes, after 3 leading bits.
        extractor.pcrPid = scratch.readBits(13);
        parsableByteArray.readBytes(0, 2, scratch.data);
        scratch.setPosition(0);
        scratch.skipBits(4);
        // A 12-bit program info length follows; those bytes are skipped unread.
        parsableByteArray.skipBytes(scratch.readBits(12));
        stream.PayloadReaderFactory readerFactory = extractor.readerFactory;
        // In mode 2 the type 21 reader is created only once and then reused by every later
        // section.
        if (extractor.mode == 2 && extractor.metadataReader == null) {
            media.StreamInfo metadataInfo = new media.StreamInfo(21, (String) null, 0, (ArrayList) null, media.ByteArrays.EMPTY);
            stream.PayloadReader metadataReader = readerFactory.createReader(21, metadataInfo);
            extractor.metadataReader = metadataReader;
            if (metadataReader != null) {
                stream.TrackIdGenerator idGenerator = new stream.TrackIdGenerator(programNumber, 21, 8192);
                metadataReader.init(adjuster, extractor.output, idGenerator);
            }
        }
        SparseArray sparseArray = (SparseArray) this.slots;
        // Both maps are cleared per section, so the loop after the stream list sees only this
        // section's streams.
        sparseArray.clear();
        SparseIntArray sparseIntArray = (SparseIntArray) this.indexes;
        sparseIntArray.clear();
        SparseBooleanArray sparseBooleanArray = extractor.trackIds;
        int remaining = parsableByteArray.bytesLeft();
        while (remaining > 0) {
            // Each stream entry starts with a 5-byte header: 8-bit stream type, 13-bit PID and
            // 12-bit descriptor length.
            parsableByteArray.readBytes(0, 5, scratch.data);
            scratch.setPosition(0);
            int streamType = scratch.readBits(8);
            scratch.skipBits(3);
            int elementaryPid = scratch.readBits(13);
            scratch.skipBits(4);
            int infoLength = scratch.readBits(12);
            int start = parsableByteArray.position;
            int end = infoLength + start;
            String language = null;
            int descriptorType = -1;
            ArrayList subtitles = null;
            int audioType = 0;
            // Walk the descriptors of this elementary stream
            while (parsableByteArray.position < end) {
                int tag = parsableByteArray.readUnsignedByte();
                int length = parsableByteArray.readUnsignedByte();
                int next = parsableByteArray.position + length;
                // A descriptor that runs past the entry's descriptor length stops the walk;
                // setPosition(end) below still realigns to the next entry.
                if (next > end) {
                    break;
                }
                if (tag == 5) {
                    long format = parsableByteArray.readUnsignedInt();
                    if (format == 1094921523) {
                        descriptorType = 129;
                    } else if (format == 1161904947) {
                        descriptorType = 135;
                    } else if (format == 1094921524) {
                        descriptorType = 172;
                    } else if (format == 1212503619) {
                        descriptorType = 36;
                    }
                } else if (tag == 106) {
                    descriptorType = 129;
                } else if (tag == 122) {
                    descriptorType = 135;
                } else if (tag == 127) {
                    // For tag 127 the first payload byte selects the type. Values other than 21,
                    // 14 and 33 leave it unchanged.
                    int extensionTag = parsableByteArray.readUnsignedByte();
                    if (extensionTag != 21) {
                        if (extensionTag == 14) {
                            descriptorType = 136;
                        } else if (extensionTag == 33) {
                            descriptorType = 139;
                        }
                    } else {
                        descriptorType = 172;
                    }
                } else if (tag == 123) {
                    descriptorType = 138;
                } else if (tag == 10) {
                    // Tag 10 carries a 3-character language followed by an audio type byte.
                    language = parsableByteArray.readString(3, text.Charsets.DEFAULT).trim();
                    audioType = parsableByteArray.readUnsignedByte();
                } else if (tag == 89) {
                    descriptorType = 89;
                    subtitles = new ArrayList();
                    // Tag 89 repeats 8-byte entries until the descriptor ends: 3 language
                    // characters, 1 skipped byte and 4 stored bytes.
                    while (parsableByteArray.position < next) {
                        String trim = parsableByteArray.readString(3, text.Charsets.DEFAULT).trim();
                        parsableByteArray.readUnsignedByte();
                        byte[] bArr = new byte[4];
                        parsableByteArray.readBytes(0, 4, bArr);
                        subtitles.add(new stream.SubtitleInfo(trim, bArr));
                    }
                } else if (tag == 111) {
                    descriptorType = 257;
                }
                // Whatever the tag handling did not read is skipped, so unknown tags are passed
                // over.
                parsableByteArray.skipBytes(next - parsableByteArray.position);
            }
            parsableByteArray.setPosition(end);
            media.StreamInfo streamInfo = new media.StreamInfo(descriptorType, language, audioType, subtitles,
                    Arrays.copyOfRange(parsableByteArray.data, start, end));
            // For stream types 5 and 6 the type comes from the descriptors, and is -1 when none
            // matched.
            int type = (streamType == 6 || streamType == 5) ? descriptorType : streamType;
            // Each entry consumes its 5-byte header plus its descriptors. For example, infoLength
            // 6 uses 11 bytes.
            remaining -= infoLength + 5;
            int key = extractor.mode == 2 ? type : elementaryPid;
            // Keys already marked in trackIds are skipped, so a repeated section creates no new
            // readers.
            if (!sparseBooleanArray.get(key)) {
                stream.PayloadReader reader = (extractor.mode == 2 && type == 21)
                        ? extractor.metadataReader
                        : readerFactory.createReader(type, streamInfo);
                // In mode 2, streams are keyed by type and the lowest PID wins. The default 8192
                // exceeds any 13-bit PID, so the first entry for a type is always kept.
                if (extractor.mode != 2 || elementaryPid < sparseIntArray.get(key, 8192)) {
                    sparseIntArray.put(key, elementaryPid);
                    sparseArray.put(key, reader);
                }
            }
        }
        int size = sparseIntArray.size();
        for (int index = 0; index < size; index++) {
            int keyAt = sparseIntArray.keyAt(index);
            int valueAt = sparseIntArray.valueAt(index);
            sparseBooleanArray.put(keyAt, true);
            extractor.trackPids.put(valueAt, true);
            stream.PayloadReader reader = (stream.PayloadReader) sparseArray.valueAt(index);
            if (reader != null) {
                // The shared metadata reader was already initialised when it was created, so it is
                // only registered here.
                if (reader != extractor.metadataReader) {
                    stream.TrackIdGenerator idGenerator = new stream.TrackIdGenerator(programNumber, keyAt, 8192);
                    reader.init(adjuster, extractor.output, idGenerator);
                }
                extractor.readers.put(valueAt, reader);
            }
        }
        if (extractor.mode == 2) {
            if (extractor.tracksEnded) {
                return;
            }
            extractor.output.endTracks();
            extractor.remainingPmts = 0;
            extractor.tracksEnded = true;
            return;
        }
        // Removes the reader stored under position.
        extractor.readers.remove(this.position);
        // Mode 1 finishes after one section. Otherwise tracks end only once every expected section
        // has arrived; for example, remainingPmts 3 needs three sections.
        extractor.remainingPmts = extractor.mode == 1 ? 0 : extractor.remainingPmts - 1;
        if (extractor.remainingPmts == 0) {
            extractor.output.endTracks();
            extractor.tracksEnded = true;
        }
    }

    // Depth-first visit: 1 marks a node in progress, 2 a finished one; edges are stored from the back
    public final void visit(int i) {
        // indexes holds node states, slots the outgoing edges per node, and handlers the output
        // array. position must start at the last output index.
        int[] states = (int[]) this.indexes;
        // A node already in progress returns at once, so a cycle does not recurse forever.
        if (states[i] != 0) {
            return;
        }
        states[i] = 1;
        for (graph.Edge edge : ((graph.Edge[][]) this.slots)[i]) {
            visit(edge.target.index);
            ((graph.Edge[]) this.handlers)[this.position--] = edge;
        }
        states[i] = 2;
    }

    public WakeupDispatcher() {
    }

}
