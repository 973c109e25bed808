/*
 * Checks storage.clearItem as NativeBridgeHandler receives it. Each test creates a file k in one
 * or two storage folders, sends the call and polls until a file disappears, because deletion
 * finishes on a worker. A named path removes only its own folder; an empty path clears the whole
 * storage dir.
 */
package app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.bridge2.NativeBridgeHandler;
import app.mwc.MwcFactory;
import app.text.FileUtils;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** The bridge's storage.clearItem, from the bridge call to MultiTaskRunner 16 on the bridge pool. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTaskRunnerTest {

    private static File storageFile(String dir) throws Exception {
        // Each folder is named by FileUtils.toFileName(dir) inside the storage dir.
        File parent = new File(MwcFactory.getStorageDir(RuntimeEnvironment.getApplication()), FileUtils.toFileName(dir));
        parent.mkdirs();
        File file = new File(parent, "k");
        assertTrue(file.createNewFile());
        return file;
    }

    private static void clearItem(String path) throws Exception {
        MKWebView view = new MKWebView(RuntimeEnvironment.getApplication());
        // A fresh view is enough here: handle takes the namespace, method and params directly,
        // without a prompt message.
        new NativeBridgeHandler(view, 6).handle("storage", "clearItem", new JSONObject().put("path", path));
    }

    private static void awaitGone(File file) throws InterruptedException {
        // Waits up to 100 × 50 ms, five seconds in all, then leaves the verdict to the assertions.
        for (int i = 0; i < 100 && file.exists(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void clearItemRemovesOnlyTheNamedFolder() throws Exception {
        File cleared = storageFile("a");
        File kept = storageFile("b");
        clearItem("a");
        awaitGone(cleared);
        assertFalse(cleared.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void clearItemWithoutPathWipesTheStorage() throws Exception {
        File first = storageFile("a");
        File second = storageFile("b");
        clearItem("");
        // Only the second file is awaited; the first is checked afterwards.
        awaitGone(second);
        assertFalse(first.exists());
        assertFalse(second.exists());
    }
}
