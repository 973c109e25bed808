/*
 * Callback contract for receiving one File per invocation.
 */
package app.radar;

import java.io.File;

public interface FileCallback {
    void onFile(File file);
}
