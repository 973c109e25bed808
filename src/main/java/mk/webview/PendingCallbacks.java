/*
 * A process-wide list held in a static field, with no synchronization of its own.
 */
package mk.webview;

import java.util.ArrayList;

public abstract class PendingCallbacks {
   public static final ArrayList callbacks = new ArrayList();
}
