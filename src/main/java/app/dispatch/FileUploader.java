/*
 * Callback that uploads one file and returns a boolean result.
 */
package app.dispatch;

import java.io.File;

public interface FileUploader {
    boolean upload(File file);
}
