/*
 * Loads font files into a process-wide map of Typeface objects keyed by the name read from each
 * file, and returns the key used to look the typeface up.
 */
package typeface;

import android.graphics.Typeface;
import android.os.Build;

import fonts.FontNameReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

public abstract class TypefaceCache {
    public static int nextKey = -1;
    public static final HashMap typefaces = new HashMap();

    // Cache key is the font's name, or a generated number when it has none
    public static String loadTypeface(String path) throws IOException {
        String key;
        if (Build.VERSION.SDK_INT >= 26) {
            key = (String) FontNameReader.read(Files.newInputStream(Paths.get(path))).name;
        } else {
            key = (String) FontNameReader.read(new FileInputStream(path)).name;
        }
        // The counter starts at -1, so the first unnamed font gets key "0". An existing key is
        // never reloaded, so the first file under a name wins.
        if (key == null) {
            key = String.valueOf(++nextKey);
        }
        if (!typefaces.containsKey(key)) {
            typefaces.put(key, Typeface.createFromFile(new File(path)));
        }
        return key;
    }
}
