package app.image;

import app.upload.UploadRequest;

/** The app's image loader (set on AdapterHolder's delegate): loads an image URL and hands the bitmap on. */
public interface ImageLoader {
    void load(String url, UploadRequest request);
}
