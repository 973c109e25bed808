// Stand-in for MMKV (native, not usable on the JVM): not Tencent's code; only the members this app calls; stores on files.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A key-value store per id, kept as one properties file {@code <rootDir>/<id>.properties}. Every write is saved at
 * once (written to a temporary file, then renamed over the old one). Values are kept as text; a read of another type
 * than the one written, or of text that does not parse, gives the default.
 */
public class MMKV {
    private static String rootDir;
    private static MMKVLogLevel logLevel;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Sets the folder that holds the stores; returns it. */
    public static String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        synchronized (instances) {
            new File(rootDir).mkdirs();
            MMKV.rootDir = rootDir;
            // The log level is stored but nothing in this stub reads it, unlike MMKV, which hands
            // it to its native logger; no native library is loaded here either.
            MMKV.logLevel = logLevel;
            return rootDir;
        }
    }

    /** The store with this id under the root folder; the same object for the same file. */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("MMKV.initialize() must be called first");
            }
            String name;
            try {
                name = URLEncoder.encode(mmapID, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
            File file = new File(rootDir, name + ".properties");
            String path = file.getAbsolutePath();
            MMKV kv = instances.get(path);
            if (kv == null) {
                kv = new MMKV(file);
                instances.put(path, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, Base64.getEncoder().encodeToString(value));
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String text = values.getProperty(key);
        if ("true".equals(text)) {
            return true;
        }
        if ("false".equals(text)) {
            return false;
        }
        return defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String text = values.getProperty(key);
        try {
            return text == null ? defaultValue : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String text = values.getProperty(key);
        try {
            return text == null ? defaultValue : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private synchronized boolean put(String key, String text) {
        values.setProperty(key, text);
        return save();
    }

    private boolean save() {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        // Every write rewrites the whole properties file and renames it over the old one, whereas
        // MMKV appends each change to a memory-mapped file.
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
