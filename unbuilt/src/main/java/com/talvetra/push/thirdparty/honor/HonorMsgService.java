package com.talvetra.push.thirdparty.honor;

import app.executor.PushMessage;

import com.galravan.photon.push.thirdparty.PushLogger;
import com.hihonor.push.sdk.HonorMessageService;

import relay.PushRelay;

public class HonorMsgService extends HonorMessageService {
    public HonorMsgService() {
    }

    // Reports the received push token as a successful registration.
    @Override
    public final void c(String token) {
        // The token is reported as received, without a null or empty check.
        PushRelay.listener.onPushRegisterResult(10, 1001, token);
    }

    // Forwards a pass-through message.
    @Override
    public final void b(PushMessage message) {
        try {
            // Failures are logged and not rethrown, so they never leave this callback.
            PushRelay.listener.onReceivePassThroughMessage(10, message.content);
        } catch (Exception e) {
            PushLogger.printStack(e);
        }

    }
}
