/*
 * Something that takes a lookup to deliver and reports whether it is done.
 */
package util.callback;

import app.payload2.ProtoCodeLookup;

public interface Deliverable {
    void deliver(ProtoCodeLookup lookup);

    boolean isDone();
}
