package app.route;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

// Hands decoded image headers to FlutterJNI together with the stored native handle.
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final long nativePointer;

    public ImageHeaderListener(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    /**
     * The same handle is passed on every callback; this listener never frees or replaces it.
     */
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        FlutterJNI.b(this.nativePointer, imageDecoder, imageInfo, source);
    }
}
