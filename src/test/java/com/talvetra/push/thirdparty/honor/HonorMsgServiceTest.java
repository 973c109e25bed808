package com.talvetra.push.thirdparty.honor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.PushMessageReceiver;
import com.galravan.photon.push.msg.MoMessage;
import com.hihonor.push.sdk.HonorPushDataMsg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Honor's token and pass-through messages reach the push SDK as Honor's (type 10). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HonorMsgServiceTest {
    @Test
    public void tokenAndMessageReachThePushSdk() {
        List<String> got = new ArrayList<>();
        PhotonPushManager sdk = PhotonPushManager.getInstance();
        sdk.reset();
        sdk.init(RuntimeEnvironment.getApplication(), "push-app", "push-key", new PushMessageReceiver() {
            public boolean isHonorPushOpen() { return true; }
            public boolean isHuaweiPushOpen() { return false; }
            public boolean isMeizuPushOpen() { return false; }
            public boolean isMiPushOpen() { return false; }
            public boolean isOppoPushOpen() { return false; }
            public boolean isVivoPushOpen() { return false; }
            public void onCommand(int commandType, int resultCode, String message) { }
            public void onToken(int code, String token, String subToken) { got.add(code + " " + subToken); }
            public void onReceivePassThroughMessage(MoMessage m) { got.add(m.type + " " + m.text); }
        });
        sdk.register();
        HonorMsgService service = new HonorMsgService();
        service.onNewToken("honor-token");
        service.onMessageReceived(new HonorPushDataMsg(7L, "{\"run\":5}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1001 null", "1001 honor-token", "10 {\"run\":5}"), got);
        assertEquals("honor-token", sdk.getVendorToken(PhotonPushManager.TYPE_HONOR));
    }
}
