// Stand-in for the mmfile log-file SDK (its native writer is not served): not the vendor's code; only the members this app calls; writes plain files.
package com.mm.mmfile.core;

/** Told of file events; type 10000 means a log file is finished, with its path. */
public interface IMMFileEventListener {
    void onEvent(int type, String path);
}
