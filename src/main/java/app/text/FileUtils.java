/*
 * Static helpers for files and device facts. Reads go through readBytes, which returns null on any
 * read failure; the text, copy and MD5 helpers build on it. Writes go through writeBytes, which
 * creates missing parent directories and lets an IOException reach the caller. Deletion recurses
 * depth-first through directories. encode gives the lower-case hex MD5 used both for file contents
 * and for turning keys into file names. The remaining helpers read build properties, external
 * storage state and status-bar flags, and keep one random id per process.
 */
package app.text;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

// File helpers of the web container (read, write, copy, delete, hash), with the device facts its
// logs carry.
public final class FileUtils {

    public static String osVersion;
    public static int mode;
    private static String deviceId;

    private FileUtils() {
    }

    public static boolean deleteRecursively(File file) {
        // A null or missing file counts as already deleted, so the result is true.
        if (file == null || !file.exists()) return true;
        // listFiles can return null, for example on an I/O error, so the null check guards the
        // loop.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            // The children's results are ignored. If a child is left behind, the directory stays
            // non-empty and the final delete reports false.
            for (File child : children) deleteRecursively(child);
        }
        return file.delete();
    }

    public static boolean deleteDir(File dir) {
        return deleteRecursively(dir);
    }

    public static void deleteQuietly(File file) {
        // Only runtime exceptions such as SecurityException are swallowed, and the boolean result
        // is dropped.
        try {
            deleteRecursively(file);
        } catch (RuntimeException ignored) {
        }
    }

    // The whole file; null when it cannot be read.
    public static byte[] readBytes(File file) {
        if (file == null || !file.isFile()) return null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is presized to the file length, with a floor of 32 bytes so an empty file
            // still gets a small buffer.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(32, file.length()));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public static byte[] readFileBytes(File file) {
        return readBytes(file);
    }

    // The file as UTF-8 text; null when it cannot be read.
    public static String readText(File file) {
        byte[] data = readBytes(file);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static String readFileMd5(File file) {
        byte[] data = readBytes(file);
        return data == null ? null : encode(data);
    }

    public static boolean copyFile(File from, File to) {
        byte[] data = readBytes(from);
        // An unreadable source, including a directory, gives false without creating the target.
        if (data == null) return false;
        try {
            // append is false, so an existing target is truncated before the bytes are written.
            writeBytes(to, data, false);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void write(File file, String text, boolean append) throws IOException {
        // A null text writes zero bytes, which still creates the file, or empties it when append
        // is false.
        writeBytes(file, text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8), append);
    }

    public static void writeText(File file, String text, boolean append) throws IOException {
        write(file, text, append);
    }

    public static void writeString(File file, String text, boolean append) throws IOException {
        write(file, text, append);
    }

    private static void writeBytes(File file, byte[] data, boolean append) throws IOException {
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; if it fails, the FileOutputStream constructor
        // throws FileNotFoundException, which is an IOException.
        if (parent != null && !parent.exists()) parent.mkdirs();
        FileOutputStream out = new FileOutputStream(file, append);
        try {
            out.write(data);
            out.flush();
        } finally {
            // Errors on close are swallowed, but a failure in write or flush still reaches the
            // caller.
            closeQuietly(out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    // A file name made from any key: the lower-case hex MD5 of the key.
    public static String toFileName(String key) {
        // A null key is hashed as the empty string, so null and "" map to the same name.
        return encode((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
    }

    // Lower-case hex MD5 of the bytes.
    public static String encode(byte[] data) {
        try {
            // An MD5 digest is always 16 bytes, so the result is 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. Masking with 15 after the
                // shift drops the sign bits of a negative byte, e.g. byte -1 gives "ff".
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // If the digest cannot be made, the result is an empty string rather than null.
            return "";
        }
    }

    // Dark status-bar icons on a light bar (light true), light icons otherwise.
    public static void applyLightMode(Activity activity, boolean light) {
        if (activity == null || activity.getWindow() == null) return;
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit is changed; every other visibility flag is kept.
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static String getRom() {
        return Build.DISPLAY;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    // An id for this installation's run, made once.
    public static synchronized String getDeviceId() {
        // The id is a random UUID with its four dashes removed, giving 32 hex characters. The
        // method is synchronized so two first callers cannot create different ids.
        if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
        return deviceId;
    }

    // The shared storage root, or null when it is not mounted.
    public static File storageDir() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : null;
    }
}
