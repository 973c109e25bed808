/*
 * Drives the sdk_global_kv messages from the Dart side of the started engine and checks both the
 * replies and the MMKV store behind PushHelper.kvStore. Each call goes through dart.sendMessage
 * with the standard codec. A success comes back as a one-element list, and a thrown exception
 * comes back as a three-element error list.
 */
package app.message.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.helper.PushHelper;

/** The sdk_global_kv API driven from the Dart side of the app's engine, on the MMKV stores MainApplication opens. */
@RunWith(RobolectricTestRunner.class)
public class GlobalKvPluginTest {
    /**
     * Channel prefix; each call appends the method name, e.g. getAppId.
     */
    private static final String API = "dev.flutter.pigeon.sdk_global_kv.GlobalKvApi.";
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;
    private DartSide dart;
    private String root;

    @Before
    public void setUp() {
        // Expected answer of getRootDir: the app's files directory followed by /mmkv.
        root = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/mmkv";
        dart = StartState.dart();
    }

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void answersAppIdRootAndKeepsTheCurrentUser() {
        // Getters reply with their value wrapped in a one-element list.
        assertEquals(Collections.singletonList("app_boot"), dart.sendMessage(API + "getAppId", CODEC, null));
        assertEquals(Collections.singletonList(root), dart.sendMessage(API + "getRootDir", CODEC, null));

        // A void method replies with a list holding only null; the login id is then stored under
        // _app_current_user_.
        assertEquals(Collections.singletonList(null), dart.sendMessage(API + "onLogin", CODEC, Collections.singletonList("42")));
        assertEquals("42", PushHelper.kvStore.decodeString("_app_current_user_"));

        // onLogout removes the current-user key rather than storing an empty value.
        dart.sendMessage(API + "onLogout", CODEC, null);
        assertFalse(PushHelper.kvStore.containsKey("_app_current_user_"));
    }

    @Test
    public void aFailedStoreIsAnsweredAsAnError() {
        // With no store the handler throws, and the plugin answers instead of leaving Dart without
        // a reply.
        PushHelper.kvStore = null;
        List<?> reply = (List<?>) dart.sendMessage(API + "onLogout", CODEC, null);
        assertEquals(3, reply.size());
        // In this error list, index 1 holds the exception's simple class name.
        assertEquals("NullPointerException", reply.get(1));
    }
}
