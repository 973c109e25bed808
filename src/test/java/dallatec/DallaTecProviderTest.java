/*
 * Initialises a DallaTecProvider with an AuthConfig and a SIM number set through the telephony
 * shadow, then calls offerNumber 51 times in a row to check a request cap. The 50th result must
 * succeed and the 51st must fail with result code "410025".
 */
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
    /**
     * The list is read right after the loop, so the test relies on offerNumber calling back before
     * it returns; index i holds call i + 1.
     */
    private final List<OfferNumberResult> results = new ArrayList<>();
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
    public void the51stRequestInTenMinutesIsRefused() {
        for (int i = 0; i < 51; i++) {
            provider.offerNumber(results::add, 3000);
        }
        // Index 49 is the 50th request and index 50 is the 51st.
        assertTrue(results.get(49).success);
        assertFalse(results.get(50).success);
        assertEquals("410025", results.get(50).resultCode);
    }
}
