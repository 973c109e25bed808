/*
 * Exposes a retry-count constant that its static initializer sets to zero.
 */
package app.config;

import app.executor.StringDecoder;

public abstract class Constants {

    public static final int MAX_RETRY_COUNT;

    static {
        MAX_RETRY_COUNT = 0;
        StringDecoder.decode(new byte[]{93, 11, 89, 82, 25});
    }
}
