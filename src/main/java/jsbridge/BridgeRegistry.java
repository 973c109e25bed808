package jsbridge;

import java.util.ArrayList;

/** The bridges the app adds to a page beside the namespace handlers (e.g. mk_view's JsCallHandler). */
public final class BridgeRegistry {
    /** Created on the first registration. */
    public ArrayList bridges;
}
