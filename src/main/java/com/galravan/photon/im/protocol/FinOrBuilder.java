package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read API shared by Fin and Fin.Builder, so callers can read either one the same way.
 */
public interface FinOrBuilder extends
		MessageLiteOrBuilder {

	/**
	 * Returns the shared immutable empty message.
	 */
	@Override
	MessageLite getDefaultInstanceForType();

	boolean isInitialized();

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	int getLvsCount();

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	boolean containsLvs(
			String key);

	/**
	 * Use {@link #getLvsMap()} instead.
	 */
	@Deprecated
	Map<String, Long>
	getLvs();

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	Map<String, Long>
	getLvsMap();

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	long getLvsOrDefault(
			String key,
			long defaultValue);

	/**
	 * <code>map&lt;string, int64&gt; lvs = 2;</code>
	 */
	long getLvsOrThrow(
			String key);
}
