/*
 * Serves a bridge request backed by a plain Map, reading parameters and the "method" entry from
 * it. The outcome is gathered in a CacheEntry, which is handed out as the response. addErrorResult
 * and addSuccessResult then copy that outcome into a caller's list, but only when debug is false.
 */
package app.bridge4;

import app.mk.bootstrap.CacheEntry;
import app.service.BaseRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BridgeResponse extends BaseRequest {

    public final Map params;

    public final boolean debug;

    public final CacheEntry result = new CacheEntry();

    public BridgeResponse(final Map params, final boolean debug) {
        super(10);
        this.params = params;
        this.debug = debug;
    }

    @Override
    public final Object getParam(final String key) {
        return this.params.get(key);
    }

    @Override
    public final String getMethodName() {
        // A non-String method value throws ClassCastException.
        return (String)this.params.get("method");
    }

    @Override
    public final boolean isDebug() {
        return this.debug;
    }

    @Override
    public final BridgeCallback getResponse() {
        return this.result;
    }

    @Override
    public final boolean hasTransactionId() {
        return this.params.containsKey("transactionId");
    }

    /**
     * Appends {"error": {code, message, data}} built from the CacheEntry; code and message must be
     * Strings and data a HashMap, or the casts throw.
     */
    public final void addErrorResult(final ArrayList debugList) {
        if (!this.debug) {
            final CacheEntry result = this.result;

            HashMap map = new HashMap();
            map.put("code", (String) result.code);
            map.put("message", (String) result.message);
            map.put("data", (HashMap) result.data);

            HashMap map2 = new HashMap();
            map2.put("error", map);
            debugList.add(map2);
        }
    }

    /**
     * Appends {"result": value}, where the CacheEntry's result must be Serializable or the cast
     * throws.
     */
    public final void addSuccessResult(final ArrayList debugList) {
        if (!this.debug) {
            HashMap map2 = new HashMap();
            map2.put("result", (Serializable) result.result);
            debugList.add(map2);
        }
    }

}
