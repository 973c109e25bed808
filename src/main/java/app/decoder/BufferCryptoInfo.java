package app.decoder;

import android.media.MediaCodec;

/** The encryption data of one input buffer, as the platform codec takes it. */
public class BufferCryptoInfo {
    public final MediaCodec.CryptoInfo platformInfo = new MediaCodec.CryptoInfo();
}
