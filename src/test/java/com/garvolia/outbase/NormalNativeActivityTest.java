/*
 * Clicking the native screen's button sends Dart a push on "fusion_channel/flutter/push" for
 * "/home_page" with type 3 and null args.
 */
package com.garvolia.outbase;

import static org.junit.Assert.assertEquals;

import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NormalNativeActivityTest {
    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void buttonAsksFlutterToPushTheHomePage() {
        NormalNativeActivity screen = Robolectric.buildActivity(NormalNativeActivity.class).setup().get();
        screen.findViewById(R.id.go_flutter_btn).performClick();

        Map<String, Object> push = new HashMap<>();
        push.put("name", "/home_page");
        push.put("args", null);
        // Type 3 is what the button sends; the map below must match the decoded message exactly,
        // null args included.
        push.put("type", 3);
        assertEquals(push, StartState.dart().received("fusion_channel/flutter/push", StandardMessageCodec.INSTANCE).get(0));
    }
}
