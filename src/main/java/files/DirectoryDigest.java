package files;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * File helpers of the radar log pipeline (RadarHub's ANR packer, EventWriter, SnapshotTask, GarvoTo,
 * NetworkUtils): list a tree, read, write or append UTF-8 text, delete a tree, close quietly.
 */
public final class DirectoryDigest {

    private DirectoryDigest() {
    }

    /** Adds the absolute path of every plain file under {@code dir} (depth first) to {@code paths}. */
    public static void listFiles(File dir, List paths) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                listFiles(child, paths);
            } else {
                paths.add(child.getAbsolutePath());
            }
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Deletes a file or a whole directory tree; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The file's text; a file that cannot be read throws. */
    public static String readText(File file) throws IOException {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) > 0) {
                offset += read;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } finally {
            closeQuietly(in);
        }
    }

    public static boolean writeText(File file, String text) {
        return write(file, text, false);
    }

    public static boolean appendText(File file, String text) {
        return write(file, text, true);
    }

    private static boolean write(File file, String text, boolean append) {
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file, append);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }
}
