/*
 * Receives bridge events by method name and a final serializable result.
 */
package app.bridge4;

import java.io.Serializable;
import java.util.HashMap;

public interface BridgeCallback {
    void onEvent(String method, HashMap result);

    void onResult(Serializable result);
}
