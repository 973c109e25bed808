/*
 * Holds a constant default of zero, and its static initializer runs one string decode at class
 * load.
 */
package app.platform;

import o7.StringDecoder;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        StringDecoder.c(new byte[]{});
    }
}
