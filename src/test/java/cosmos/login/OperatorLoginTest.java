/*
 * Drives SDKCosmosLoginPlugin over message channels from the Dart side of the app's engine. Each
 * channel name is the plugin's PREFIX plus a method name, and each message is encoded with its
 * Codec. The first test configures every SDKCosmosOperatorsType and then, for three SIM operator
 * codes, calls init, offerNumber and loginAuth, checking the masked number and a token. The second
 * checks the reply init gives for an empty app id and for an unknown SIM operator.
 */
package cosmos.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The operator-login plugin driven from the Dart side of the app's engine once MainApplication has started: init,
 * offerNumber, loginAuth for each carrier by the SIM.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorLoginTest {
    private static final String API = SDKCosmosLoginPlugin.PREFIX;

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void offerNumberThenLoginAuthForEachOperator() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The number is set once for all operators; offerNumber answers it masked.
        shadowOf(telephony).setLine1Number("18612345678");
        // the Unicom SDK is a process singleton: forget the request count that other tests left in its context
        Context unicom = unisdk.SdkManager.getInstance().appContext;
        if (unicom != null) {
            unicom.getSharedPreferences("cuAuthCacheName", 0).edit().clear().commit();
        }
        DartSide dart = StartState.dart();
        SDKCosmosLoginPlugin.Codec codec = SDKCosmosLoginPlugin.Codec.INSTANCE;
        for (SDKCosmosOperatorsType type : SDKCosmosOperatorsType.values()) {
            // Each operator gets its own id and key, keyed by its type name, before any init.
            dart.sendMessage(API + "configure", codec, Arrays.asList("id-" + type, "key-" + type, type, null));
        }

        // Each row is a SIM operator code and where its token sits: "token" is a top-level field
        // of the reply, and any other name is a key inside "body".
        String[][] sims = {{"46000", "token"}, {"46003", "access_code"}, {"46001", "token"}};
        for (String[] sim : sims) {
            shadowOf(telephony).setSimOperator(sim[0]);
            // A successful init answers a one-element list, [true].
            assertEquals(Collections.singletonList(true), dart.sendMessage(API + "init", codec, Collections.singletonList("app")));

            // The 3.0 argument is sent as a double, and the reply list's first element is a map.
            Map<?, ?> number = (Map<?, ?>) ((List<?>) dart.sendMessage(API + "offerNumber", codec, Collections.singletonList(3.0))).get(0);
            // 18612345678 keeps its first three and last four digits, giving 186****5678. The SIM
            // code is the assertion message, so a failure names the operator.
            assertEquals(sim[0], "186****5678", number.get("securityPhone"));

            Map<?, ?> login = (Map<?, ?>) ((List<?>) dart.sendMessage(API + "loginAuth", codec, Collections.emptyList())).get(0);
            assertEquals(true, login.get("success"));
            Map<?, ?> body = (Map<?, ?>) login.get("body");
            Object token = "token".equals(sim[1]) ? login.get("token") : body.get(sim[1]);
            assertNotNull(sim[0], token);
            // Beyond being present, the token must be longer than 8 characters.
            assertTrue(sim[0], token.toString().length() > 8);
        }
    }

    @Test
    public void initWithoutAnAppIdOrAKnownOperatorIsAnError() {
        Application app = RuntimeEnvironment.getApplication();
        // 31026 is none of the three operator codes used in the test above.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("31026");
        DartSide dart = StartState.dart();
        // An empty app id gets a three-element reply, against the one-element [true] of a
        // successful init.
        assertEquals(3, ((List<?>) dart.sendMessage(API + "init", SDKCosmosLoginPlugin.Codec.INSTANCE, Collections.singletonList(""))).size());
        List<?> reply = (List<?>) dart.sendMessage(API + "init", SDKCosmosLoginPlugin.Codec.INSTANCE, Collections.singletonList("app"));
        assertEquals(3, reply.size());
    }
}
