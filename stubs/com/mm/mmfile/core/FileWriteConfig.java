// Stand-in for the mmfile log-file SDK (its native writer is not served): not the vendor's code; only the members this app calls; writes plain files.
package com.mm.mmfile.core;

/** Where one kind of log goes: the folder, the file-name prefix, how many files to keep, and who hears of events. */
public class FileWriteConfig {
    private final String logDir;
    private final String filePrefix;
    private final int maxFileCounts;
    private IMMFileEventListener eventListener;

    public FileWriteConfig(String logDir, String filePrefix, int maxFileCounts) {
        this.logDir = logDir;
        this.filePrefix = filePrefix;
        this.maxFileCounts = maxFileCounts;
    }

    public String getLogDir() {
        return logDir;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public int getMaxFileCounts() {
        return maxFileCounts;
    }

    public IMMFileEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(IMMFileEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
