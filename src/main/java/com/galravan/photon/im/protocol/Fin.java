/*
 * Holds a protobuf-lite message whose only field is a string-to-int64 map at field number 2, kept
 * in a MapFieldLite that starts as the shared empty field and is copied into a mutable one on
 * first write. Every static parse method hands DEFAULT_INSTANCE to the GeneratedMessageLite
 * helpers, which call back into dynamicMethod; there MERGE_FROM_STREAM reads the map entry by
 * entry. getSerializedSize and writeTo walk the same entries through one shared template entry.
 * Builder reads its wrapped instance directly but calls copyOnWrite before any change to the map.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * Protobuf type {@code com.galravan.photon.im.protocol.Fin}
 */
public final class Fin extends
		GeneratedMessageLite<Fin, Fin.Builder> implements
		FinOrBuilder {
	/**
	 * With the length-delimited wire type 2, this number gives the tag (2 << 3) | 2 = 18 that
	 * MERGE_FROM_STREAM matches.
	 */
	public static final int LVS_FIELD_NUMBER = 2;
	/**
	 * Created lazily in GET_PARSER; volatile so a thread that sees it non-null also sees a fully
	 * built parser.
	 */
	private static volatile Parser<Fin> PARSER;

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	public static final class LvsDefaultEntryHolder {
		/**
		 * Template entry with an empty-string key and 0L value that parses, sizes and writes every
		 * map entry; the nested holder delays creating it until first use.
		 */
		static final MapEntryLite<
				String, Long> defaultEntry =
				MapEntryLite.newDefaultInstance(
						WireFormat.FieldType.STRING, "",
						WireFormat.FieldType.INT64,
						0L);

		private LvsDefaultEntryHolder() {
		}
	}

	private static final Fin DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new Fin();
		// Dispatches MAKE_IMMUTABLE, which freezes lvs_ so the shared default cannot be changed.
		DEFAULT_INSTANCE.makeImmutable();
	}

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	private MapFieldLite<
			String, Long> lvs_ =
			MapFieldLite
					.emptyMapField();

	private Fin() {
	}

	public static Fin getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(
			Fin prototype) {
		return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	public static Fin parseDelimitedFrom(InputStream input)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static Fin parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Fin parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Fin parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Fin parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Fin parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Fin parseFrom(InputStream input)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Fin parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Fin parseFrom(
			CodedInputStream input)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Fin parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Parser<Fin> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Fin();
			}
			// A non-null result reports the message as initialized; with no required fields there
			// is nothing to check.
			case IS_INITIALIZED: {
				return DEFAULT_INSTANCE;
			}
			case MAKE_IMMUTABLE: {
				lvs_.makeImmutable();
				return null;
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case VISIT: {
				GeneratedMessageLite.Visitor visitor =
						(GeneratedMessageLite.Visitor) arg0;
				Fin other = (Fin) arg1;
				// The visitor decides how this map and the other message's map combine, and the
				// result replaces lvs_.
				lvs_ = visitor.visitMap(
						lvs_, other.internalGetLvs());
				return this;
			}
			case MERGE_FROM_STREAM: {
				CodedInputStream input =
						(CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry =
						(ExtensionRegistryLite) arg1;
				boolean done = false;
				while (!done) {
					try {
						// readTag returns 0 at end of input, which ends the loop.
						int tag = input.readTag();
						switch (tag) {
							case 0:
								done = true;
								break;
							default: {
								// skipField returns false on an end-group tag, which also ends the
								// loop; other unknown fields are read past and not kept.
								if (!input.skipField(tag)) {
									done = true;
								}
								break;
							}
							case 18: {
								// The map may still be the shared empty field or a frozen one, so
								// it is copied before entries are added.
								if (!lvs_.isMutable()) {
									lvs_ = lvs_.mutableCopy();
								}
								// Reads one length-delimited key/value entry and puts it into the
								// map, so a later entry with the same key replaces the earlier
								// one.
								LvsDefaultEntryHolder.defaultEntry.parseInto(
										lvs_,
										input,
										extensionRegistry);
								break;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// Checked exceptions cannot leave dynamicMethod, so they travel as the
						// cause of a RuntimeException.
						throw new RuntimeException(e);
					} catch (IOException e) {
						// Keeps only the message text of the IOException, reported as an
						// InvalidProtocolBufferException.
						throw new RuntimeException(
								new InvalidProtocolBufferException(e.getMessage()));
					}
				}
				// falls through to return the default instance
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				// Double-checked locking: the lock is only taken while PARSER is still null, and
				// the second read stops two threads from each creating one.
				Parser<Fin> parser = PARSER;
				if (parser == null) {
					synchronized (Fin.class) {
						parser = PARSER;
						if (parser == null) {
							PARSER =
									parser =
											new GeneratedMessageLite.DefaultInstanceBasedParser<Fin>(
													DEFAULT_INSTANCE);
						}
					}
				}
				return parser;
			}
		}
		// Reached for any method kind not handled above.
		throw new UnsupportedOperationException();
	}

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	@Override
	public int getLvsCount() {
		return internalGetLvs().size();
	}

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	@Override
	public boolean containsLvs(
			String key) {
		// Throws NullPointerException for a null key before the map is consulted.
		key.getClass();
		return internalGetLvs().containsKey(key);
	}

	/**
	 * Use {@link #getLvsMap()} instead.
	 */
	@Override
	@Deprecated
	public Map<String, Long> getLvs() {
		return getLvsMap();
	}

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	@Override
	public Map<String, Long> getLvsMap() {
		return Collections.unmodifiableMap(
				internalGetLvs());
	}

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	@Override
	public long getLvsOrDefault(
			String key,
			long defaultValue) {
		key.getClass();
		MapFieldLite<
				String, Long> map =
				internalGetLvs();
		// An absent key yields the caller's default, e.g. a missing key with default 5 returns 5.
		return map.containsKey(key)
				? map.get(key)
				: defaultValue;
	}

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	@Override
	public long getLvsOrThrow(
			String key) {
		key.getClass();
		MapFieldLite<
				String, Long> map =
				internalGetLvs();
		if (!map.containsKey(key)) {
			throw new IllegalArgumentException();
		}
		return map.get(key);
	}

	private MapFieldLite<
			String, Long> internalGetLvs() {
		return lvs_;
	}

	private MapFieldLite<
			String, Long> internalGetMutableLvs() {
		// Copies on first write so the shared empty field and frozen maps are never changed in
		// place.
		if (!lvs_.isMutable()) {
			lvs_ = lvs_.mutableCopy();
		}
		return lvs_;
	}

	private Map<String, Long> getMutableLvsMap() {
		return internalGetMutableLvs();
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// -1 means the size has not been computed yet.
		if (size != -1) return size;

		size = 0;
		for (Map.Entry<String, Long> entry
				: internalGetLvs().entrySet()) {
			// Each entry costs its own tag, length prefix and key/value bytes; an empty map sizes
			// to 0.
			size += LvsDefaultEntryHolder.defaultEntry.computeMessageSize(
					2, entry.getKey(), entry.getValue());
		}
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	public void writeTo(CodedOutputStream output)
			throws IOException {
		for (Map.Entry<String, Long> entry
				: internalGetLvs().entrySet()) {
			// Each entry is written as a separate field-2 record in the map's iteration order.
			LvsDefaultEntryHolder.defaultEntry.serializeTo(
					output, 2, entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Protobuf type {@code com.galravan.photon.im.protocol.Fin}
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<
					Fin, Builder> implements
			FinOrBuilder {

		private Builder() {
			// Starts from the default instance; copyOnWrite gives the builder its own copy before
			// the first change.
			super(DEFAULT_INSTANCE);
		}

		@Override
		public int getLvsCount() {
			// Reads need no copy, so they go straight to the current instance.
			return instance.getLvsMap().size();
		}

		@Override
		public boolean containsLvs(
				String key) {
			key.getClass();
			return instance.getLvsMap().containsKey(key);
		}

		public Builder clearLvs() {
			copyOnWrite();
			instance.getMutableLvsMap().clear();
			return this;
		}

		/**
		 * Use {@link #getLvsMap()} instead.
		 */
		@Override
		@Deprecated
		public Map<String, Long> getLvs() {
			return getLvsMap();
		}

		@Override
		public Map<String, Long> getLvsMap() {
			return Collections.unmodifiableMap(
					instance.getLvsMap());
		}

		@Override
		public long getLvsOrDefault(
				String key,
				long defaultValue) {
			key.getClass();
			Map<String, Long> map =
					instance.getLvsMap();
			return map.containsKey(key)
					? map.get(key)
					: defaultValue;
		}

		@Override
		public long getLvsOrThrow(
				String key) {
			key.getClass();
			Map<String, Long> map =
					instance.getLvsMap();
			if (!map.containsKey(key)) {
				throw new IllegalArgumentException();
			}
			return map.get(key);
		}

		public Builder putLvs(
				String key,
				long value) {
			// Checking the key before copyOnWrite leaves the builder untouched when the key is
			// null.
			key.getClass();
			copyOnWrite();
			instance.getMutableLvsMap().put(key, value);
			return this;
		}

		public Builder putAllLvs(
				Map<String, Long> values) {
			copyOnWrite();
			// Keys already present get the new values.
			instance.getMutableLvsMap().putAll(values);
			return this;
		}

		public Builder removeLvs(
				String key) {
			key.getClass();
			copyOnWrite();
			// Removing an absent key leaves the map as it was.
			instance.getMutableLvsMap().remove(key);
			return this;
		}
	}

}
