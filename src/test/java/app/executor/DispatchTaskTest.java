/*
 * Tests removing an offline package through OfflinePackageUtils.startDownloadTask, using a request
 * that carries only a bid. setUp sets the application statics and points MwcFactory's root into
 * the sandbox. The first test lays out an installed version, its backup, a download file and a
 * backup of bid 10021, then polls until the task has deleted the first three. A request with an
 * empty bid starts no task.
 */
package app.executor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.download.AppContext2;
import app.mwc.MwcFactory;
import app.offline.OfflinePackageUtils;
import app.offline.OfflineUtils;
import app.offline.ResourceRequest;
import app.web2.WebViewUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Removing an offline package (bridge offline.removeCache → startDownloadTask → DispatchTask 13); a bid that starts with the same digits keeps its backup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchTaskTest {
    private static final String BID = "1002";

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewUtils.application = app;
        AppContext2.application = app;
        MwcFactory.homePath = null;
        MwcFactory.rootPath = app.getFilesDir().getAbsolutePath() + "/t/";
    }

    private static File touch(File file) throws Exception {
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void removeCacheDeletesTheLatestVersionItsBackupsAndDownloadsOnly() throws Exception {
        // multiOffline/1002/default/7 stands for installed version 7, with its config.json.
        File installed = new File(MwcFactory.getMultiOfflineDir(), BID + "/default/7");
        touch(new File(installed, "config.json"));
        File backup = touch(new File(MwcFactory.getSubDir("backup"), "backup_" + BID + "v7.zip"));
        // backup_10021v1.zip also begins with backup_1002, so matching on that prefix alone would
        // remove it; the test requires it to stay.
        File otherBackup = touch(new File(MwcFactory.getSubDir("backup"), "backup_" + BID + "1v1.zip"));
        File download = touch(OfflineUtils.downloadFile(BID, ".zip"));

        // startDownloadTask returns true once the task is started, and deletion goes on
        // afterwards, so the loop polls up to 100 × 20 ms.
        assertTrue(OfflinePackageUtils.startDownloadTask(new ResourceRequest(0, 0L, 0L, BID, "", null, null)));
        for (int i = 0; i < 100 && (installed.exists() || backup.exists() || download.exists()); i++) {
            Thread.sleep(20);
        }

        assertFalse(installed.exists());
        assertFalse(backup.exists());
        assertFalse(download.exists());
        assertTrue(otherBackup.exists());
    }

    @Test
    public void aRequestWithoutBidStartsNothing() {
        // An empty bid makes startDownloadTask return false.
        assertFalse(OfflinePackageUtils.startDownloadTask(new ResourceRequest(0, 0L, 0L, "", "", null, null)));
    }
}
