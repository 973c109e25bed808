/*
 * Checks that the MK set-up sent from Dart warms one pooled web view when the main looper goes
 * idle. The next MK wrapper set up on a screen then takes that view, rebinds it to the screen and
 * leaves the pool empty. The pool's size, count and list are static, so `emptyPool` runs before
 * and after each test. The store's maximum pool size is written before the set-up so that one view
 * may be warmed.
 */
package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.boot.ConfigHolder;
import app.webview3.AppContextHolder;

import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;
import com.tencent.mmkv.MMKV;

import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.StorageManager;

/** From the start, the MK set-up that Dart asks for warms a pooled web view at idle time, and the next MK page takes it. */
@RunWith(RobolectricTestRunner.class)
public class MkWebViewPoolStartTest {

    @After
    public void tearDown() {
        StartState.reset();
        emptyPool();
    }

    /** The pool is static: each test starts and leaves it empty. */
    private static void emptyPool() {
        // A zero maximum and zero count together with the cleared list bring the pool back to its
        // empty state.
        AppContextHolder.maxSize = 0;
        AppContextHolder.pooledCount.set(0);
        ((CopyOnWriteArrayList) AppContextHolder.pooledList.get()).clear();
    }

    @Test
    public void mkSetUpWarmsAPooledViewThatTheNextPageTakes() {
        emptyPool();
        NormalFlutterActivity screen = Robolectric.buildActivity(NormalFlutterActivity.class).setup().get();
        ((MMKV) StorageManager.getStore().mmkv).encode("key_mk_pool_webview_max_size", 1);
        StartState.dart().sendMessage("dev.flutter.pigeon.app_boot.MKConfigAPI.setup",
                (MessageCodec) ConfigHolder.lazy.getValue(), Arrays.asList("ua", false));
        // Warming happens in tasks queued on the main looper, so nothing is pooled until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        CopyOnWriteArrayList pool = (CopyOnWriteArrayList) AppContextHolder.pooledList.get();
        assertEquals(1, pool.size());

        Object warmed = pool.get(0);
        // A new wrapper on the screen; its set-up below loads a page and takes the warmed view
        // instead of creating one.
        MKWebViewWrapper wrapper = new MKWebViewWrapper(screen, null, 6);
        MKWebViewWrapper.setup(wrapper, screen, "https://page.test/index.html", false, null, null, 0);
        assertSame(warmed, wrapper.getMkWebView());
        // The pooled view was created before the screen was used, and taking it rebinds its real
        // context to this screen.
        assertSame(screen, wrapper.getMkWebView().getRealContext());
        assertTrue(pool.isEmpty());
    }
}
