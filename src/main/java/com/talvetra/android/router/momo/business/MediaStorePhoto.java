/*
 * Mutable record of one photo's media-store metadata; the Long fields may be null.
 */
package com.talvetra.android.router.momo.business;

public final class MediaStorePhoto {
    public String bucketId;
    public String bucketName;
    public Long dateAdded;
    public Long id;
    public String mimeType;
    public String path;
    public Long size;
    public String tempPath;
}
