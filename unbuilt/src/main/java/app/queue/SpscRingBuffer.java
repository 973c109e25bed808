package app.queue;

import app.queueapi.SimpleQueue;

/**
 * Single-producer single-consumer bounded queue on a power-of-two array.
 * The producer checks a slot a lookahead step ahead so that it does not
 * have to check for a full queue on every offer.
 */
@SuppressWarnings("unchecked")
public final class SpscRingBuffer extends java.util.concurrent.atomic.AtomicReferenceArray implements SimpleQueue {

    public static final java.lang.Integer MAX_LOOKAHEAD_STEP =
            java.lang.Integer.getInteger("jctools.spsc.max.lookahead.step",
                    4096);

    public final int lookAheadStep;
    public final int mask;

    public SpscRingBuffer(final int requiredCapacity) {
        super(1 << 32 - java.lang.Integer.numberOfLeadingZeros(requiredCapacity - 1));
        this.mask = this.length() - 1;
        this.lookAheadStep = Math.min(requiredCapacity / 4, MAX_LOOKAHEAD_STEP);
    }

    public final java.util.concurrent.atomic.AtomicLong consumerIndex = new java.util.concurrent.atomic.AtomicLong();

    public final java.util.concurrent.atomic.AtomicLong producerIndex = new java.util.concurrent.atomic.AtomicLong();

    public long producerLookAhead;

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public final void clear() {
        while (poll() != null || !isEmpty()) {
            // dumping data while spinning
        }
    }

    @Override
    public final boolean offer(final java.lang.Object e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        final int mask = this.mask;
        final long producerIndex = this.producerIndex.get();
        final int offset = (int) producerIndex & mask;

        // if the slot a lookahead step ahead is free, no full check is needed until then
        if (producerIndex >= this.producerLookAhead) {
            final int lookAheadElementOffset =
                    (int) (producerIndex + this.lookAheadStep) & mask;

            if (this.get(lookAheadElementOffset) == null) {
                this.producerLookAhead = producerIndex + this.lookAheadStep;
            } else if (this.get(offset) != null) {
                // we have no room
                return false;
            }
        }

        this.lazySet(offset, e);

        this.producerIndex.lazySet(producerIndex + 1);

        return true;
    }

    @Override
    public final java.lang.Object poll() {
        final long consumerIndex = this.consumerIndex.get();
        final int offset = (int) consumerIndex & this.mask;
        final java.lang.Object e = this.get(offset);

        if (e == null) {
            return null;
        }

        this.consumerIndex.lazySet(consumerIndex + 1);

        this.lazySet(offset, null);

        return e;
    }
}
