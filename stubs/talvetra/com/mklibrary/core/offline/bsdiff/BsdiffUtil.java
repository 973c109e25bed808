// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package talvetra.com.mklibrary.core.offline.bsdiff;

import android.util.Log;

import io.sigpipe.jbsdiff.Patch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/** Applies a standard BSDIFF40 patch (bzip2 blocks) through the jbsdiff library. */
public final class BsdiffUtil {

    private BsdiffUtil() {
    }

    /** Writes old + patch to out; returns 1 on success, a value of 0 or below on failure. */
    public static int apply_patch(String oldPath, String outPath, String patchPath) {
        try {
            byte[] old = Files.readAllBytes(new File(oldPath).toPath());
            byte[] patch = Files.readAllBytes(new File(patchPath).toPath());
            try (OutputStream out = new FileOutputStream(outPath)) {
                Patch.patch(old, patch, out);
            }
            return 1;
        } catch (Exception e) {
            Log.w("BsdiffUtil", "patch failed: " + patchPath, e);
            new File(outPath).delete();
            return -1;
        }
    }
}
