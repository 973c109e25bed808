/*
 * Reads one JVM system property at class load and keeps it both raw and with a decoded prefix. If
 * the property is absent, the prefixed value ends in the text "null".
 */
package app.platform;

import o7.StringDecoder;

public abstract class SystemProperties {
    public static final String keyName;
    public static final String prefixedValue;
    public static final String systemValue;

    static {
        StringDecoder.c(new byte[]{});
        keyName = StringDecoder.c(new byte[]{});
        systemValue = System.getProperty(StringDecoder.c(new byte[]{}));
        prefixedValue = StringDecoder.c(new byte[]{}) + systemValue;
    }
}
