/*
 * Receives Honor push callbacks and forwards new tokens and pass-through data to the listener held
 * in PushRelay.
 */
package com.talvetra.push.thirdparty.honor;

import com.hihonor.push.sdk.HonorPushDataMsg;

import com.galravan.photon.push.thirdparty.PushLogger;
import com.hihonor.push.sdk.HonorMessageService;

import relay.PushRelay;

public class HonorMsgService extends HonorMessageService {
    public HonorMsgService() {
    }

    // Reports the received push token as a successful registration.
    @Override
    public final void onNewToken(String token) {
        PushRelay.listener.onPushRegisterResult(10, 1001, token);
    }

    // Forwards a pass-through message.
    @Override
    public final void onMessageReceived(HonorPushDataMsg message) {
        try {
            // Exceptions are logged, not rethrown, so a failing listener or a bad message does not
            // escape the service callback.
            PushRelay.listener.onReceivePassThroughMessage(10, message.getData());
        } catch (Exception e) {
            PushLogger.printStack(e);
        }

    }
}
