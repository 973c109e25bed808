package com.talvetra.hdata.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J35: the device SDK gives an id (init's token, then the cached one) and an mmuid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MDeviceTest {
    @Test
    public void initHandsTheDeviceIdToTheCallbackAndCachesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch ready = new CountDownLatch(2);
        String[] ids = new String[2];
        MDevice.init(app, "outbase", id -> {
            ids[0] = id;
            ready.countDown();
        });
        for (int i = 0; i < 500 && ids[0] == null; i++) {
            Thread.sleep(10);
        }
        assertFalse(TextUtils.isEmpty(ids[0]));
        MDevice.init(app, "outbase", id -> {
            ids[1] = id;
            ready.countDown();
        });
        assertTrue(ready.await(5, TimeUnit.SECONDS));
        assertEquals(ids[0], ids[1]);
        assertFalse(TextUtils.isEmpty(MDevice.getmmuid(app, "outbase")));
    }
}
