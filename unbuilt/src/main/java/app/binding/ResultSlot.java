/*
 * Groups the state for one result: a CompactMap holder and an atomic pending reference, alongside
 * a shared placeholder TypedPath.
 */
package app.binding;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pipeline.TypedPath;
import pipeline.TypedStep;

import transform.PassThrough;

import collection.CompactMap;

public final class ResultSlot {

	// Shared placeholder built from Object types only.
	public static final TypedPath emptyResult = new TypedPath(Object.class, Object.class, Object.class,
			Collections.singletonList(new TypedStep(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
			new PassThrough(0), null)), null);

	public final CompactMap holder = new CompactMap(0);

	/**
	 * Starts null; the raw AtomicReference accepts any object and supports atomic swaps.
	 */
	public final AtomicReference pending = new AtomicReference<>();
}
