/*
 * Declares how input buffers reach a codec, either plain by index and size or encrypted with a
 * BufferCryptoInfo, plus flush, parameter, start and shutdown control.
 */
package app.codec;

import android.os.Bundle;

import app.decoder.BufferCryptoInfo;

/** Queues input buffers to a codec. */
public interface BufferEnqueuer {
    void waitUntilQueued();

    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, BufferCryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void flush();

    void setParameters(Bundle parameters);

    void shutdown();

    void start();
}
