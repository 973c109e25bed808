/*
 * Holds two static shared collections: a HashMap cache and a TreeSet keeping its keys in natural
 * order.
 */
package app.download;

import java.util.HashMap;
import java.util.TreeSet;

public abstract class ResourceRegistry {
    
    public static final TreeSet sortedKeys;
    public static final HashMap cacheMap;
    
    static {
        cacheMap = new HashMap();
        sortedKeys = new TreeSet();
    }
}
