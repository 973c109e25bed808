/*
 * A Runnable that hands its stored packet to XMPushService.send when an executor runs it; the
 * constructor only stores its arguments.
 */
package app.payload2;

import app.mk.bootstrap.PushPacket;

import com.xiaomi.push.service.XMPushService;

/** Sends one packet through the push service (kind 0: a command). */
public final class SendTask implements Runnable {
    private final XMPushService service;
    private final PushPacket packet;
    private final int kind;

    public SendTask(XMPushService service, PushPacket packet, int kind) {
        this.service = service;
        this.packet = packet;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any exception from send propagates to whatever runs the task.
        service.send(packet);
    }
}
