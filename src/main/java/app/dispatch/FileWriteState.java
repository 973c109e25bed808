/*
 * Mutable holder grouping a write config, an upload task and file names.
 */
package app.dispatch;

import com.mm.mmfile.core.FileWriteConfig;

public final class FileWriteState {
    public FileWriteConfig writeConfig;
    public UploadTask helper;
    public String[] fileNames;
}
