// Stand-in for the mmfile log-file SDK (its native writer is not served): not the vendor's code; only the members this app calls; writes plain files.
package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;

/** A registered config; makes its writer on first use. */
public class MMFileEntry {
    private final FileWriteConfig config;
    private MMFile file;

    public MMFileEntry(FileWriteConfig config) {
        this.config = config;
    }

    public synchronized MMFile get() {
        if (file == null) {
            file = new MMFile(config);
        }
        return file;
    }
}
