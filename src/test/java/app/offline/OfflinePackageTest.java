/*
 * Builds signed offline packages in memory, serves them from a MockWebServer and checks the
 * download, verification, install, lookup, patching and cleanup paths. install enqueues a package,
 * downloads it through OfflinePackageUtils.downloadPackage and clears the in-memory package cache
 * so that later lookups read the disk. buildPackage makes the zip with its verify.json and an
 * AES-encrypted verify.sign under a chosen key. Pages are served through a WebViewClient's
 * shouldInterceptRequest. bridge drives the offline namespace through the view's prompt handler
 * and reads the answer from the last evaluated script. setUp points the storage root at the app's
 * files dir and sets the signing key, and tearDown clears the key.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import api.ApiParams;
import app.cleaner.PackageCleaner;
import app.download.AppContext2;
import app.mk.bootstrap.CacheEntry;
import app.mwc.MwcFactory;
import app.text.FileUtils;
import app.web2.WebViewUtils;
import com.garvolia.outbase.StartState;
import com.talvetra.mk.bussiness.ui.MKWebCommonActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import hex.HexUtils;
import mk.webview.PendingCallbacks;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import talvetra.com.mklibrary.core.NDKWrapper;
import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** A package built and signed here, served by a local server, downloaded, verified, installed and served. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageTest {
    /**
     * Set as the verifying key in setUp; packages built with it pass verification, and packages
     * built with any other key are refused.
     */
    private static final String KEY = "test-only-key";
    /**
     * Package id: it names the zip path on the server, the install folder and the query of the
     * page URL.
     */
    private static final String BID = "1002";
    /**
     * The page URL carries the package id after ?=, which is how a lookup ties the page to this
     * package.
     */
    private static final String PAGE = "https://h5.app.example/page/index.html?=" + BID;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is rooted under the app's files dir at /t/, so installs land in a fresh per-test
        // location.
        AppContext2.application = app;
        MwcFactory.homePath = null;
        MwcFactory.rootPath = app.getFilesDir().getAbsolutePath() + "/t/";
        NDKWrapper.setKey(KEY);
        // The package cache is static and shared, so it is emptied before every test.
        OfflinePackageUtils.packageCache.clear();
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        NDKWrapper.setKey(null);
        PendingCallbacks.callbacks.clear();
        server.shutdown();
        StartState.reset();
    }

    @Test
    public void updateDownloadsInstallsAndServesThePage() throws Exception {
        install(2000000002L, "<p>v1</p>", KEY);
        // The full download requests /fep/1002.zip.
        assertEquals("/fep/" + BID + ".zip", server.takeRequest().getPath());
        MKWebView view = new MKWebView(RuntimeEnvironment.getApplication());
        WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
        // A new MKWebView's client serves index.html from the installed package on disk.
        WebResourceResponse response = client.shouldInterceptRequest(view, get(PAGE));
        assertEquals("<p>v1</p>", new Buffer().readFrom(response.getData()).readUtf8());
        // A page that is not in the package is not intercepted, so the WebView would load it from
        // the network.
        assertNull(client.shouldInterceptRequest(view, get("https://h5.app.example/page/other.html?=" + BID)));
    }

    /** As a page on the MK screen does it: offline.update through the bridge, then the view serves the page from disk. */
    @Test
    public void aPageUpdatesItsPackageThroughTheBridgeAndIsServedFromDisk() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(buildPackage(2000000002L, "<p>v1</p>", KEY))));
        // The page's host is registered in PendingCallbacks before the screen is built.
        PendingCallbacks.callbacks.add("h5.app.example");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MKWebCommonActivity.class).putExtra("url", PAGE);
        MKWebView view = Robolectric.buildActivity(MKWebCommonActivity.class, page).setup().get().webView;
        // Nothing is installed yet, so the first lookup misses.
        assertNull(Shadows.shadowOf(view).getWebViewClient().shouldInterceptRequest(view, get(PAGE)));

        String url = server.url("/fep/" + BID + ".zip").toString();
        // update downloads the enqueued zip and answers status 0; isCached and getVersion then
        // report the installed version, as a number and as text.
        assertEquals(0, new JSONObject(bridge(view, "update", "{\"bid\":\"" + BID + "\",\"url\":\"" + url + "\"}")).getInt("status"));
        assertEquals(2000000002L, new JSONObject(bridge(view, "isCached", "{\"bid\":\"" + BID + "\"}")).getLong("version"));
        assertEquals("2000000002", bridge(view, "getVersion", "{\"bid\":\"" + BID + "\"}"));
        // Clears the view's remembered cache entry so the next intercept resolves the package
        // again instead of reusing the earlier miss.
        view.cacheEntry = null;
        WebResourceResponse response = Shadows.shadowOf(view).getWebViewClient().shouldInterceptRequest(view, get(PAGE));
        assertEquals("<p>v1</p>", new Buffer().readFrom(response.getData()).readUtf8());

        // checkUpdate: no bid asks nothing; a bid posts the local version to ApiParams.updateUrl and installs the answer's package
        MKWebView.handlePromptMessage(view, "{\"namespace\":\"offline\",\"method\":\"checkUpdate\",\"params\":{\"bid\":\"\",\"callback\":\"x\"}}");
        ApiParams.updateUrl = server.url("/version/checkupdate").toString();
        // The check answer points defaultPath at the v2 zip, and its resultMessage comes back to
        // the page as message.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("data", new JSONObject().put("version", 2000000002L)
                .put("totalSize", 2000000004L).put("defaultPath", server.url("/fep/v2.zip").toString()).put("resultMessage", "v2")).toString()));
        server.enqueue(new MockResponse().setBody(new Buffer().write(buildPackage(2000000004L, "<p>v2</p>", KEY))));
        assertEquals("v2", new JSONObject(bridge(view, "checkUpdate", "{\"bid\":\"" + BID + "\"}")).getString("message"));
        // Discards the earlier update download so the next two requests are the version check and
        // the v2 download.
        server.takeRequest();
        RecordedRequest check = server.takeRequest();
        assertEquals("/version/checkupdate", check.getPath());
        // The check is posted with the locally installed version as a form field.
        assertTrue(check.getBody().readUtf8().contains("version=2000000002"));
        assertEquals("/fep/v2.zip", server.takeRequest().getPath());
        assertEquals(3, server.getRequestCount());
        view.cacheEntry = null;
        response = Shadows.shadowOf(view).getWebViewClient().shouldInterceptRequest(view, get(PAGE));
        assertEquals("<p>v2</p>", new Buffer().readFrom(response.getData()).readUtf8());
    }

    /** Calls offline.method through the page's prompt() and waits for the text the page's callback gets. */
    private static String bridge(MKWebView view, String method, String params) throws Exception {
        // The callback name is on_ followed by the method, e.g. on_update, and is added to the
        // params so the page's answer can be recognised.
        String callback = "on_" + method;
        MKWebView.handlePromptMessage(view, "{\"namespace\":\"offline\",\"method\":\"" + method + "\",\"params\":"
                + new JSONObject(params).put("callback", callback) + "}");
        // Polls for at most 250 × 20 ms = 5 s, idling the main looper each round, until the last
        // evaluated script is a call to the callback.
        for (int i = 0; i < 250; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            String script = Shadows.shadowOf(view).getLastEvaluatedJavascript();
            if (script != null && script.startsWith(callback + "(")) {
                // Strips callback( and ) and reads the argument as the value v:
                // on_getVersion("2000000002") gives 2000000002, and on_update({"status":0}) gives
                // the object's JSON text.
                return new JSONObject("{\"v\":" + script.substring(callback.length() + 1, script.length() - 1) + "}").getString("v");
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer to " + method);
    }

    private static WebResourceRequest get(String url) {
        // A main-frame GET with empty headers; only the URL matters to the lookups.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new LinkedHashMap<>(); }
        };
    }

    @Test
    public void aPackageSignedWithAnotherKeyIsRefused() throws Exception {
        // A sign made with another key fails verification: the result is an OfflineError and no
        // package is found for the page.
        DownloadResult result = install(2000000002L, "<p>x</p>", "another-key");
        assertTrue(result instanceof OfflineError);
        assertNull(OfflinePackageUtils.getOfflinePackage(BID, PAGE));
    }

    @Test
    public void aPathThatLeavesThePackageIsNotServed() throws Exception {
        install(2000000002L, "<p>v1</p>", KEY);
        install(2000000004L, "<p>v2</p>", KEY);
        // After two installs the newest version folder is chosen, while the older version's files
        // still exist next to it.
        File dir = OfflineUtils.findLatestVersionDir(BID, PAGE);
        assertEquals("2000000004", dir.getName());
        assertTrue(new File(dir.getParentFile(), "2000000002/config.json").isFile());
        assertNotNull(OfflineUtils.findIndexFile(dir, Uri.parse(PAGE)));
        // A path that climbs out of the version folder with ../ to reach the older version's
        // config.json finds nothing.
        assertNull(OfflineUtils.findIndexFile(dir, Uri.parse("https://h5.app.example/../../2000000002/config.json")));
    }

    @Test
    public void cleanUpKeepsTheNewestPackageAndOneBackup() throws Exception {
        install(2000000002L, "a", KEY);
        install(2000000004L, "b", KEY);
        install(2000000006L, "c", KEY);
        // After three installs, only the newest version and one backup remain under the default
        // folder.
        String[] left = new File(MwcFactory.getMultiOfflineDir(), BID + "/default").list();
        Arrays.sort(left);
        assertEquals(Arrays.asList("2000000004", "2000000006"), Arrays.asList(left));
    }

    /** The disk cleaner (PackageCleaner.cleanDir): on a bid it deletes the stray folders only, on a major the whole major. */
    @Test
    public void theDiskCleanerDeletesStrayFoldersOrAWholeMajor() throws Exception {
        install(2000000002L, "a", KEY);
        File bidDir = new File(MwcFactory.getMultiOfflineDir(), BID);
        // Adds a stray unzip_old folder and a folder named 3 beside the installed default.
        assertTrue(new File(bidDir, "unzip_old").mkdirs() && new File(bidDir, "3").mkdirs());
        // On the bid folder only unzip_old is removed; 3 and default are kept.
        PackageCleaner.cleanDir(bidDir, true);
        String[] left = bidDir.list();
        Arrays.sort(left);
        assertEquals(Arrays.asList("3", "default"), Arrays.asList(left));
        // Cleaning the default folder with false removes the folder itself.
        PackageCleaner.cleanDir(new File(bidDir, "default"), false);
        assertEquals(Arrays.asList("3"), Arrays.asList(bidDir.list()));
    }

    @Test
    public void aPatchIsAppliedToTheInstalledVersionsBackup() throws Exception {
        install(2000000002L, "<p>v1</p>", KEY);
        // The backup zip of the installed version is the base for the binary diff.
        byte[] oldZip = FileUtils.readBytes(OfflineUtils.backupFile(2000000002L, BID, ".zip"));
        byte[] newZip = buildPackage(2000000004L, "<p>v2</p>", KEY);
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        io.sigpipe.jbsdiff.Diff.diff(oldZip, newZip, patch);
        server.enqueue(new MockResponse().setBody(new Buffer().write(patch.toByteArray())));
        // Unlike install, the first argument is 1 and the installed version is given as the base
        // to patch.
        ResourceRequest request = new ResourceRequest(1, 2000000004L, 2000000002L, BID, server.url("/fep/" + BID + ".patch").toString(), null, PAGE);
        assertTrue(OfflinePackageUtils.downloadPackage(request) instanceof Cancelled);
        // Clears the cache so the final read shows what the patch left on disk: the page now holds
        // the v2 text.
        OfflinePackageUtils.packageCache.clear();
        assertEquals("<p>v2</p>", FileUtils.readText(WebViewUtils.resolveCachedFile(PAGE, new CacheEntry(BID, PAGE))));
    }

    private DownloadResult install(long version, String page, String key) throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(buildPackage(version, page, key))));
        // A full download: first argument 0 and base version 0.
        ResourceRequest request = new ResourceRequest(0, version, 0L, BID, server.url("/fep/" + BID + ".zip").toString(), null, PAGE);
        DownloadResult result = OfflinePackageUtils.downloadPackage(request);
        // Clears the in-memory cache so the test's later lookups go to disk.
        OfflinePackageUtils.packageCache.clear();
        return result;
    }

    /** A zip with the page, config.json, verify.json (MD5 of each file) and verify.sign made with key. */
    private static byte[] buildPackage(long version, String page, String key) throws Exception {
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("h5.app.example/page/index.html", page.getBytes(StandardCharsets.UTF_8));
        // config.json holds the version both as size (a number) and as version (a string).
        files.put("config.json", new JSONObject().put("size", version).put("version", String.valueOf(version)).toString().getBytes(StandardCharsets.UTF_8));
        JSONObject verify = new JSONObject();
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            verify.put(e.getKey(), FileUtils.encode(e.getValue()));
        }
        byte[] verifyJson = verify.toString().getBytes(StandardCharsets.UTF_8);
        byte[] sha1 = HexUtils.toHex(MessageDigest.getInstance("SHA-1").digest(verifyJson)).getBytes(StandardCharsets.UTF_8);
        byte[] md5 = FileUtils.encode(verifyJson).getBytes(StandardCharsets.UTF_8);
        // The sign's plaintext is 16 characters picked from the SHA-1 hex and the MD5 text of
        // verify.json, so the sign depends on verify.json's exact bytes.
        byte[] text = {sha1[0], sha1[2], sha1[6], sha1[8], sha1[32], sha1[20], sha1[35], sha1[22],
                md5[1], md5[30], md5[2], md5[4], md5[6], md5[21], md5[0], md5[8]};
        // SHA-384 gives 48 bytes: the first 32 are the AES-256 key, and bytes 32 to 47 are the IV.
        byte[] hash = MessageDigest.getInstance("SHA-384").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(hash, 0, 32), "AES"), new IvParameterSpec(Arrays.copyOfRange(hash, 32, 48)));
        // verify.json and verify.sign are added only after the hashes are taken, so neither is
        // listed in verify.json.
        files.put("verify.json", verifyJson);
        files.put("verify.sign", cipher.doFinal(text));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The LinkedHashMap keeps the zip entry order: page, config.json, verify.json,
        // verify.sign.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
