package app.webview3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.MutableContextWrapper;

import app.download.AppContext2;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import storage.StorageManager;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** At idle time the preloader warms one MK web view into the pool, up to the configured size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewPreloaderTest {

    @Test
    public void idleTimeWarmsOnePooledViewWithinTheConfiguredSize() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.application = app;
        MMKV.initialize(app, app.getFilesDir() + "/mmkv", null);
        CopyOnWriteArrayList pool = (CopyOnWriteArrayList) AppContextHolder.pooledList.get();

        // No pool size configured: nothing is made.
        assertFalse(WebViewPreloader.INSTANCE.queueIdle());
        assertEquals(0, pool.size());

        ((MMKV) StorageManager.getStore().mmkv).encode("key_mk_pool_webview_max_size", 1);
        ((MMKV) StorageManager.getStore().mmkv).encode("key_mk_pool_preload_enable", true);
        WebViewPreloader.INSTANCE.queueIdle();
        assertEquals(1, pool.size());
        MKWebView view = (MKWebView) pool.get(0);
        assertTrue(view.getContext() instanceof MutableContextWrapper);
        assertFalse(view.preloadState.enabled);
        assertTrue(Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data.contains("background:transparent"));

        // The pool holds its one view: later idle turns make no more.
        WebViewPreloader.INSTANCE.queueIdle();
        pool.clear();
        WebViewPreloader.INSTANCE.queueIdle();
        assertEquals(0, pool.size());
        assertEquals(1, AppContextHolder.pooledCount.get());
    }
}
