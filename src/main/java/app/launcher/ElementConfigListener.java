/*
 * Receives element config results as one untyped list.
 */
package app.launcher;

import java.util.List;

public interface ElementConfigListener {
    void onResults(List results);
}
