/*
 * Connection client that, once connected, asks the shared FileUtil.mediaScanner to scan one path
 * with its MIME type, and disconnects that scanner when the scan completes.
 */
package app.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

import talvetra.com.mklibrary.core.utils.FileUtil;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    
    public final String path;
    
    public MediaScanClient(String path) {
        this.path = path;
    }
    
    @Override
    public final void onMediaScannerConnected() {
        String path = this.path;
        String mimeType = FileUtil.getMimeType(path);
        try {
            // Any exception from the scan request is ignored.
            FileUtil.mediaScanner.scanFile(path, mimeType);
        } catch (Exception e) {
        }
    }
    
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        FileUtil.mediaScanner.disconnect();
    }
}
