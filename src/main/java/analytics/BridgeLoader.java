/*
 * Creates and caches one implementation object per interface. The class name is a fixed package
 * prefix, then the interface's simple name, then "Impl2", and the class is instantiated by
 * reflection. The shared map is keyed by the interface's fully qualified name and guarded by its
 * own monitor.
 */
package analytics;

import java.util.HashMap;

import util.ErrorReporter;

public abstract class BridgeLoader {
    public static final HashMap implCache = new HashMap(64);

    // Loads and caches the implementation class named after the given interface.
    public static Object getBridge(Class cls) {
        Object obj;
        synchronized (implCache) {
            obj = implCache.get(cls.getName());
        }
        if (obj != null) {
            return obj;
        }
        // The second locked block checks the key again, so two threads that both missed the first
        // lookup still create only one instance.
        synchronized (implCache) {
            Object obj2;
            HashMap hashMap = implCache;
            String str = "com.talvetra.molive.bridge.impl." + cls.getSimpleName() + "Impl2";
            try {
                if (hashMap.containsKey(cls.getName())) {
                    obj2 = hashMap.get(cls.getName());
                } else {
                    obj2 = Class.forName(str).newInstance();
                    hashMap.put(cls.getName(), obj2);
                }
            } catch (ClassNotFoundException e) {
                ErrorReporter.report(new Exception("Bridger Impl ClassNotFound : " + str));
                obj2 = null;
            } catch (Exception e2) {
                ErrorReporter.report(e2);
                obj2 = null;
            }
            return obj2;
        }
    }
}
