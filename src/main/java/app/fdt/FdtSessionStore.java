/*
 * Wraps the session map that ValueFactory creates and FdtManager.reset empties.
 */
package app.fdt;

import java.util.LinkedHashMap;

public final class FdtSessionStore {
    public LinkedHashMap entries;
}
