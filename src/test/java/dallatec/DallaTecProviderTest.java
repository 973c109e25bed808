package dallatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import model.AuthConfig;
import model.LoginAuthListener;
import model.LoginAuthResult;
import model.OfferNumberListener;
import model.OfferNumberResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DallaTecProviderTest {
    private final List<LoginAuthResult> results = new ArrayList<>();
    private final Listener listener = new Listener();
    private DallaTecProvider provider;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("18612345678");
        AuthConfig config = new AuthConfig();
        config.context = context;
        config.appId = "app";
        config.appKey = "cu-token";
        config.timeout = 3000;
        provider = new DallaTecProvider();
        provider.init(config);
    }

    @Test
    public void loginReusesTheLookupTokenAndThe51stRequestInTenMinutesIsRefused() {
        provider.offerNumber(listener, 3000);
        provider.loginAuth(listener, 3000);

        assertEquals("186****5678", ((OfferNumberResult) results.get(0)).securityPhone);
        assertTrue(results.get(1).success);
        assertEquals(64, results.get(1).token.length());
        assertEquals(provider.token, results.get(1).token);

        // the login asked the gateway nothing: 49 more lookups make 50 requests, the next is refused
        for (int i = 0; i < 49; i++) {
            provider.offerNumber(listener, 3000);
        }
        assertTrue(results.get(50).success);
        provider.offerNumber(listener, 3000);
        assertFalse(results.get(51).success);
        assertEquals("410025", results.get(51).resultCode);
    }

    private final class Listener implements OfferNumberListener, LoginAuthListener {
        @Override
        public void onOfferNumberResult(OfferNumberResult result) {
            results.add(result);
        }

        @Override
        public void onLoginAuthResult(LoginAuthResult result) {
            results.add(result);
        }
    }
}
