// Stand-in for the QuickJS Android binding (JS engine, not served): not its code; only what this app calls.
package com.quickjs;

/** A value of the JS engine; this stand-in runs no JS, so a value only knows its type. */
public class JSValue {
    public static final int TYPE_UNDEFINED = 99;
    public final int type;

    public JSValue(int type) {
        this.type = type;
    }

    public boolean isUndefined() {
        return type == TYPE_UNDEFINED;
    }
}
