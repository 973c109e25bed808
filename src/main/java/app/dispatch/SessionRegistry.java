/*
 * Holds one process-wide HashMap and HashSet as static fields, created when the class initializes.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.HashSet;

public abstract class SessionRegistry {
    public static final HashMap entries = new HashMap<>();
    public static final HashSet keys = new HashSet<>();
}
