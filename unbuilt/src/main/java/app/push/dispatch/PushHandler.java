/*
 * Holds one of several unrelated behaviours, picked by the constructor used and by the object
 * stored in target, which each method casts to the type it needs. dispatchPacket is the largest:
 * it routes an incoming packet by channel id and command. It delivers channel messages to client
 * packages, updates channel bind state, handles kicks, pings and sync requests, and flushes stored
 * heartbeat statistics. The remaining methods serve other callers: type lookup over a pair list,
 * audio sink error forwarding, a kind-dependent factory and a Flutter localization method handler.
 * A method called on an instance built with a different target type fails with ClassCastException.
 */
package app.push.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import B0.W_2;

import app.mk.bootstrap.V0_2;
import app.mk.bootstrap.W0_2;
import app.mk.bootstrap.X0_2;
import app.mk.bootstrap.f0_2;
import app.mk.bootstrap.g0_2;
import app.mk.bootstrap.i0_2;
import app.mk.bootstrap.i1_2;
import app.mk.bootstrap.o0_2;
import app.mk.bootstrap.p0_2;
import app.mk.bootstrap.r1_2;
import app.mk.bootstrap.t0_2;
import app.mk.bootstrap.u0_2;
import app.mk.bootstrap.v0_2;
import app.mk.bootstrap.w0_2;
import app.mk.bootstrap.x0_2;

import com.xiaomi.push.service.XMPushService;

import app.payload2.k0_2;
import app.payload2.l0_2;
import app.payload2.r0_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method casts target to its own type, so an instance can only answer the calls
 * that match the constructor and target it was built with.
 */
public final class PushHandler implements G3.b, o5.b, io.flutter.plugin.common.MethodChannel.MethodCallHandler {
    /**
     * Chooses the branch in get(); the Flutter constructor fixes it at 16, and the single-argument
     * constructor also uses it to choose the collection it creates.
     */
    public final int kind;
    /**
     * Untyped and reassignable; its runtime type must match the method being called.
     */
    public Object target;

    public PushHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Requires target to be the push service whenever a branch uses it. A non-zero channel id
     * leads to SECMSG, BIND or KICK handling; a zero id leads to PING, SYNC or NOTIFY handling.
     * Any other command is ignored.
     */
    public void dispatchPacket(W0_2 packet) {
        byte[] payload;
        o0_2 head = packet.a;
        String cmd = head.k;
        int channelId = head.c;
        if (channelId != 0) {
            String chid = Integer.toString(channelId);
            if ("SECMSG".equals(packet.a.k)) {
                // When the header flag t is set, the packet carries an error code and text instead
                // of a message, so it is logged and dropped.
                if (packet.a.t) {
                    W9.b.d("Recv SECMSG errCode = " + packet.a.u + " errStr = " + packet.a.w);
                    return;
                }
                XMPushService service = (XMPushService) this.target;
                // Looks up every channel registered under this channel id's string form; the
                // result may hold one entry per client.
                Collection channels = app.payload2.J_2.d().h(Integer.toString(packet.a.c));
                // Several clients may share a channel id; pick the one the packet is addressed to
                app.payload2.H_2 channel = null;
                if (!channels.isEmpty()) {
                    Iterator iterator = channels.iterator();
                    // With exactly one channel it is taken without checking the peer id. With
                    // several, the first whose b_3 equals packet.k() wins, and no match leaves
                    // channel null.
                    if (channels.size() == 1) {
                        channel = (app.payload2.H_2) iterator.next();
                    } else {
                        String peerId = packet.k();
                        while (iterator.hasNext()) {
                            app.payload2.H_2 candidate = (app.payload2.H_2) iterator.next();
                            if (TextUtils.equals(peerId, candidate.b_3)) {
                                channel = candidate;
                                break;
                            }
                        }
                    }
                }
                // An unregistered channel drops the packet after logging.
                if (channel == null) {
                    W9.b.p("error while notify channel closed! channel " + chid + " not registered");
                } else if ("5".equalsIgnoreCase(chid)) {
                    try {
                        // Decodes the payload with the channel's i value; an
                        // IllegalArgumentException from decoding or delivery is logged and the
                        // packet is dropped.
                        payload = packet.g(channel.i);
                        o0_2 header = packet.a;
                        HashMap<String, String> extras = null;
                        // Timing extras are attached only when header flag x is set: t_im comes
                        // from header.y and t_rt from packet.f; otherwise extras stays null.
                        if (header.c == 5 && header.x) {
                            extras = new HashMap<>();
                            extras.put("t_im", String.valueOf(header.y));
                            extras.put("t_rt", String.valueOf(packet.f));
                        }
                        k0_2.A(service, payload, packet.h(), extras);
                    } catch (IllegalArgumentException e) {
                        W9.b.h(e);
                    }
                } else {
                    String pkg = channel.a;
                    Intent intent = new Intent();
                    intent.setAction("com.xiaomi.push.new_msg");
                    intent.setPackage(pkg);
                    intent.putExtra("ext_rcv_timestamp", SystemClock.elapsedRealtime());
                    intent.putExtra("ext_chid", chid);
                    intent.putExtra("ext_raw_packet", packet.g(channel.i));
                    // The session extra is always sent as an explicit null string.
                    intent.putExtra("ext_session", (String) null);
                    intent.putExtra("ext_security", channel.i);
                    // The downward packet id is attached only when r0_2.I accepts the packet; the
                    // same test gates the timestamp update below.
                    if (r0_2.I(packet)) {
                        intent.putExtra("ext_downward_pkt_id", packet.j());
                    }
                    // Delivery through the channel's messenger is tried first, and a successful
                    // send returns so the broadcast is not also sent.
                    if (channel.p != null) {
                        Message message = Message.obtain(null, 17, intent);
                        try {
                            channel.p.send(message);
                            W9.b.d("message was sent by messenger for chid=" + chid);
                            return;
                        } catch (RemoteException e) {
                            // A failed send clears the messenger, so later packets for this
                            // channel go straight to the broadcast path; this one falls through to
                            // it too.
                            channel.p = null;
                            String peer = channel.b_3;
                            W9.b.d("peer may died: " + peer.substring(peer.lastIndexOf('@')));
                        }
                    }
                    // For the fixed package name compared here, no broadcast is sent, so such a
                    // client receives packets only through its messenger.
                    if (!"com.xiaomi.xmsf".equals(pkg)) {
                        String packetId = packet.j();
                        W9.b.d(new StringBuilder("[Bcst] notify packet(blob) arrival. ").append(channel.h).append(",").append(channel.a).append(",").append(packetId).toString());
                        if (r0_2.I(packet)) {
                            r1_2 timestamps = app.payload2.P_2.a;
                            String downwardId = packet.j();
                            long now = SystemClock.elapsedRealtime();
                            // Only an existing entry keyed by the downward id gets its arrival
                            // time set; a missing entry is not created.
                            app.payload2.Q_2 timestamp = (app.payload2.Q_2) timestamps.a.get(downwardId);
                            if (timestamp != null) {
                                timestamp.c = now;
                            }
                        }
                        C0.e_2.g(service, intent, channel);
                    }
                }
            } else {
                // The unbind state is shared by every failure and kick path below.
                app.payload2.I_2 unbind = app.payload2.I_2.unbind;
                if ("BIND".equals(cmd)) {
                    payload = X0_2.a(packet, packet.c);
                    ba.r0_2 response = new ba.r0_2();
                    response.q(0, payload.length, payload);
                    String peerId = packet.k();
                    // Bind results for a channel no longer registered under this chid and peer id
                    // are ignored.
                    app.payload2.H_2 channel = app.payload2.J_2.d().c(chid, peerId);
                    if (channel == null) {
                        return;
                    } else if (response.c) {
                        W9.b.d("SMACK: channel bind succeeded, chid=" + packet.a.c);
                        // A successful bind moves the channel to binded with arguments 1 and 0.
                        channel.c(app.payload2.I_2.binded, 1, 0, null, null);
                        return;
                    } else {
                        // The failure type picks the reason code and whether the registration
                        // survives. auth gives 5 and removal, and an invalid-sig reason also
                        // reports event 30502. cancel gives 7 and removal. wait passes the channel
                        // to the service's l() and unbinds with 7 but keeps it registered. Any
                        // other type only logs.
                        String failType = response.e;
                        if ("auth".equals(failType)) {
                            if ("invalid-sig".equals(response.g)) {
                                W9.b.d("SMACK: bind error invalid-sig");
                                V0_2.g(30502, null, 1, 0);
                            }
                            channel.c(unbind, 1, 5, response.g, failType);
                            app.payload2.J_2.d().j(chid, peerId);
                        } else if ("cancel".equals(failType)) {
                            channel.c(unbind, 1, 7, response.g, failType);
                            app.payload2.J_2.d().j(chid, peerId);
                        } else if ("wait".equals(failType)) {
                            ((XMPushService) this.target).l(channel);
                            channel.c(unbind, 1, 7, response.g, failType);
                        }
                        W9.b.d("SMACK: channel bind failed, chid=" + chid + " reason=" + response.g);
                        return;
                    }
                } else if ("KICK".equals(cmd)) {
                    payload = X0_2.a(packet, packet.c);
                    // Fields are preset before parsing so that any the payload lacks read as empty
                    // strings or -1.
                    t0_2 km = new t0_2(1);
                    km.d = "";
                    km.f = "";
                    km.i = "";
                    km.h = -1;
                    km.q(0, payload.length, payload);
                    String peerId = packet.k();
                    String type = km.d;
                    String reason = km.f;
                    String resource = "";
                    // The resource is the text after the last slash of the peer id, so
                    // "user@host/res1" gives "res1"; with no slash or an empty id it stays empty.
                    if (!TextUtils.isEmpty(peerId)) {
                        int idx = peerId.lastIndexOf("/");
                        if (idx != -1) {
                            resource = peerId.substring(idx + 1);
                        }
                    }
                    W9.b.d("kicked by server, chid=" + chid + " res= " + resource + " type=" + type + " reason=" + reason);
                    // A kick of any type other than wait is reported to the service with code 3
                    // and removes the registration. A wait kick passes the channel to l() and
                    // unbinds it with reason 3, leaving it registered.
                    if (!"wait".equals(type)) {
                        XMPushService service = (XMPushService) this.target;
                        service.g(3, chid, peerId, reason, type);
                        app.payload2.J_2.d().j(chid, peerId);
                        return;
                    }
                    app.payload2.H_2 channel = app.payload2.J_2.d().c(chid, peerId);
                    if (channel != null) {
                        ((XMPushService) this.target).l(channel);
                        channel.c(unbind, 3, 0, reason, type);
                        return;
                    }
                }
            }
        } else if ("PING".equals(cmd)) {
            payload = X0_2.a(packet, packet.c);
            // The ping payload is optional; only when it parses with flag d set is its e value
            // passed on.
            if (payload != null && payload.length > 0) {
                w0_2 pn = new w0_2();
                pn.q(0, payload.length, payload);
                if (pn.d) {
                    app.payload2.U_2.e.b(pn.e);
                }
            }
            XMPushService service = (XMPushService) this.target;
            // The connection check is skipped for the fixed package name. Elsewhere it runs at
            // most once per i1_2.b milliseconds, measured from service.k, and only when ba.v_2.l()
            // holds.
            if (!"com.xiaomi.xmsf".equals(service.getPackageName())) {
                if (SystemClock.elapsedRealtime() - service.k >= i1_2.b && ba.v_2.l()) {
                    service.k = SystemClock.elapsedRealtime();
                    // If t() is false the service calls m(true). If t() holds, either a da.j_2
                    // task runs when ba.v_2.j() holds, or a da.g_2 task with code 17 runs followed
                    // by m(true).
                    if (!service.t()) {
                        service.m(true);
                    } else if (ba.v_2.j()) {
                        service.r(new da.j_2(service, true));
                    } else {
                        service.r(new da.g_2(service, 17));
                        service.m(true);
                    }
                }
            }
            // A packet id of "1" marks a ping the server started; any other id is reported through
            // V0_2.e(3, -1, null).
            if ("1".equals(packet.j())) {
                W9.b.d("received a server ping");
            } else {
                V0_2.e(3, -1, null);
            }
            Context context = service.getApplicationContext();
            l0_2 hb = l0_2.a(context);
            // Statistics are flushed only when both d() and c() hold; the counter reset further
            // down needs only d().
            if (hb.d()) {
                if (hb.c()) {
                    SharedPreferences prefs = hb.a;
                    String hbChanges = prefs.getString("record_hb_change", null);
                    if (!TextUtils.isEmpty(hbChanges)) {
                        // Stored records are separated by "###" and their fields by ":::". For
                        // example "a:::W:::235000:::123" reports net_name a, net_type W, interval
                        // 235000 and timestamp 123. Records with fewer than four fields are
                        // skipped.
                        String[] changes = hbChanges.split("###");
                        if (changes != null) {
                            for (int i = 0; i < changes.length; ++i) {
                                if (!TextUtils.isEmpty(changes[i])) {
                                    String[] change = changes[i].split(":::");
                                    if (change != null && change.length >= 4) {
                                        String netName = change[0];
                                        String netType = change[1];
                                        String interval = change[2];
                                        String timestamp = change[3];
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("event", "change");
                                        params.put("model", Build.MODEL);
                                        params.put("net_type", netType);
                                        params.put("net_name", netName);
                                        params.put("interval", interval);
                                        params.put("timestamp", timestamp);
                                        hb.b("category_hb_change", null, params);
                                        W9.b.d("[HB] report hb changed events.");
                                    }
                                }
                            }
                            // The whole record key is removed after the loop, so skipped records
                            // are discarded rather than kept for a later ping.
                            prefs.edit().remove("record_hb_change").apply();
                        }
                    }
                    if (prefs.getBoolean("support_wifi_digest", false)) {
                        long last = prefs.getLong("record_support_wifi_digest_reported_time", 0L);
                        long now = System.currentTimeMillis();
                        // Wifi digest support is reported at most once per 1,296,000,000 ms, which
                        // is 15 days. A stored time of 0 means the first ping reports at once.
                        if (now - last > 1296000000L) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("event", "support");
                            params.put("model", Build.MODEL);
                            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
                            hb.b("category_hb_change", null, params);
                            W9.b.d("[HB] report support wifi digest events.");
                            prefs.edit().putLong("record_support_wifi_digest_reported_time", now).apply();
                        }
                    }
                    // A start of -1 means no counting window is open, so nothing is reported.
                    long start = prefs.getLong("record_hb_count_start", -1L);
                    if (start != -1L) {
                        long now = System.currentTimeMillis();
                        // The window closes once 3 days (259,200,000 ms) have passed, or at once
                        // if the stored start lies in the future.
                        if (start > now || now - start >= 3 * 86400_000L) {
                            int shortCount = prefs.getInt("record_short_hb_count", 0);
                            int longCount = prefs.getInt("record_long_hb_count", 0);
                            // A report is built only when at least one count is positive, and the
                            // reported interval is always the fixed 235000.
                            if (shortCount > 0 || longCount > 0) {
                                String startTime = String.valueOf(prefs.getLong("record_hb_count_start", -1L));
                                String endTime = String.valueOf(System.currentTimeMillis());
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("interval", String.valueOf(235000L));
                                    obj.put("c_short", String.valueOf(shortCount));
                                    obj.put("c_long", String.valueOf(longCount));
                                    obj.put("count", String.valueOf(shortCount + longCount));
                                    obj.put("start_time", startTime);
                                    obj.put("end_time", endTime);
                                    String jsonStr = obj.toString();
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("event", "long_and_short_hb_count");
                                    hb.b("category_hb_count", jsonStr, params);
                                    W9.b.d("[HB] report short/long hb count events.");
                                } catch (Throwable t) {
                                }
                            }
                            long startNew = System.currentTimeMillis();
                            // The counters reset and a new window starts whenever the window
                            // closes, even if nothing was reported.
                            prefs.edit().putInt("record_short_hb_count", 0).putInt("record_long_hb_count", 0).putLong("record_hb_count_start", startNew).apply();
                        }
                    }
                    // Ping timeout counts use the same window rules, with the start held in hb.h
                    // and mirrored to the record_ptc_start preference.
                    if (hb.h != -1L) {
                        long now = System.currentTimeMillis();
                        long ptcStart = hb.h;
                        if (ptcStart > now || now - ptcStart >= 3 * 86400_000L) {
                            String startTime = String.valueOf(ptcStart);
                            String endTime = String.valueOf(System.currentTimeMillis());
                            int mobile = prefs.getInt("record_mobile_ptc", 0);
                            // Each network type is reported and zeroed only when its count is
                            // positive; mobile is reported as M and wifi as W.
                            if (mobile > 0) {
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("net_type", "M");
                                    obj.put("ptc", mobile);
                                    obj.put("start_time", startTime);
                                    obj.put("end_time", endTime);
                                    String jsonStr = obj.toString();
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("event", "ptc_event");
                                    hb.b("category_lc_ptc", jsonStr, params);
                                    W9.b.d("[HB] report ping timeout count events of mobile network.");
                                } catch (Throwable t) {
                                }
                                prefs.edit().putInt("record_mobile_ptc", 0).apply();
                            }
                            int wifi = prefs.getInt("record_wifi_ptc", 0);
                            if (wifi > 0) {
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("net_type", "W");
                                    obj.put("ptc", wifi);
                                    obj.put("start_time", startTime);
                                    obj.put("end_time", endTime);
                                    String jsonStr = obj.toString();
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("event", "ptc_event");
                                    hb.b("category_lc_ptc", jsonStr, params);
                                    W9.b.d("[HB] report ping timeout count events of wifi network.");
                                } catch (Throwable t) {
                                }
                                prefs.edit().putInt("record_wifi_ptc", 0).apply();
                            }
                            long newPtc = System.currentTimeMillis();
                            hb.h = newPtc;
                            prefs.edit().putLong("record_ptc_start", newPtc).apply();
                        }
                    }
                }
                // The field d, unlike the method d() tested above, gates resetting the b_3 counter
                // to zero.
                if (hb.d) {
                    hb.b_3.getAndSet(0);
                }
            }
            // Iterating over a copy lets listeners change service.t during their callbacks without
            // a ConcurrentModificationException.
            Iterator listeners = new ArrayList(service.t).iterator();
            while (listeners.hasNext()) {
                ((da.i_2) listeners.next()).a();
            }
        } else if ("SYNC".equals(cmd)) {
            // SYNC packets are told apart by header field m: CONF, U and P are handled, and other
            // values are ignored.
            String cmdType = packet.a.m;
            if ("CONF".equals(cmdType)) {
                payload = X0_2.a(packet, packet.c);
                p0_2 cm = new p0_2();
                cm.q(0, payload.length, payload);
                app.payload2.U_2.e.b(cm);
                return;
            } else if (TextUtils.equals("U", cmdType)) {
                payload = X0_2.a(packet, packet.c);
                x0_2 um = new x0_2();
                // Fields are preset so that any the payload omits keep these defaults when
                // parsing.
                um.c = "";
                um.e = "";
                um.g = 0L;
                um.i = 0L;
                um.k = false;
                um.m = 0;
                um.n = -1;
                um.q(0, payload.length, payload);
                XMPushService service = (XMPushService) this.target;
                // Double-checked creation of the shared f0_2 instance. Its a field is reassigned
                // to the current service on every request.
                if (f0_2.c == null) {
                    synchronized (f0_2.class) {
                        if (f0_2.c == null) {
                            f0_2.c = new f0_2(service, 0);
                        }
                    }
                }
                f0_2.c.a = service;
                f0_2 uploader = f0_2.c;
                String accountName = um.c;
                String userId = um.e;
                Date start = new Date(um.g);
                Date end = new Date(um.i);
                // The request's m value is scaled by 1024, so m = 5 passes 5120 to the task.
                int time = um.m * 1024;
                boolean close = um.k;
                g0_2 task = new g0_2(uploader, time, start, end, accountName, userId, close);
                ConcurrentLinkedQueue q = (ConcurrentLinkedQueue) uploader.b;
                q.add(task);
                // The task is queued first and then i(0L) is called on the uploader.
                uploader.i(0L);
                // The UCA reply reuses the incoming command and packet id so the server can match
                // it to the request.
                W0_2 ucaPacket = new W0_2();
                ucaPacket.c(0);
                ucaPacket.e(packet.a.k, "UCA");
                ucaPacket.d(packet.j());
                service = (XMPushService) this.target;
                service.i(new da.d_2(service, ucaPacket, 1));
                return;
            } else if (TextUtils.equals("P", cmdType)) {
                payload = X0_2.a(packet, packet.c);
                v0_2 am = new v0_2();
                am.q(0, payload.length, payload);
                W0_2 pcaPacket = new W0_2();
                pcaPacket.c(0);
                pcaPacket.e(packet.a.k, "PCA");
                pcaPacket.d(packet.j());
                v0_2 ack2 = new v0_2();
                // The PCA reply carries back the request's c value only when its b flag is set;
                // otherwise it sends an empty v0_2.
                if (am.b) {
                    ba.a_2 value = am.c;
                    ack2.b = true;
                    ack2.c = value;
                }
                pcaPacket.f(null, ack2.l());
                XMPushService service = (XMPushService) this.target;
                service.i(new da.d_2(service, pcaPacket, 1));
                String id = packet.j();
                W9.b.d("ACK msgP: id = " + id);
                return;
            }
        } else if ("NOTIFY".equals(packet.a.k)) {
            payload = X0_2.a(packet, packet.c);
            u0_2 nm = new u0_2();
            nm.c = 0;
            nm.e = "";
            nm.f = -1;
            nm.q(0, payload.length, payload);
            W9.b.d("notify by server err = " + nm.c + " desc = " + nm.e);
        }
    }

    /**
     * Synchronized on this instance, and requires target to be an ArrayList of F2.b. When clazz is
     * already a clazz2, the result is just clazz2. Otherwise it collects each pair's b where a
     * accepts clazz and b is a subtype of clazz2. Duplicates are dropped and first-seen order
     * kept, and the list is empty when nothing matches.
     */
    public synchronized ArrayList findAssignableTypes(Class clazz, Class clazz2) {
        ArrayList result;

        result = new ArrayList();

        if (clazz2.isAssignableFrom(clazz)) {
            result.add(clazz2);
            return result;
        }

        Iterator iter = ((ArrayList) this.target).iterator();
        while (iter.hasNext()) {
            F2.b pair = (F2.b) iter.next();
            if (pair.a.isAssignableFrom(clazz) && clazz2.isAssignableFrom(pair.b)) {
                if (!result.contains(pair.b)) {
                    result.add(pair.b);
                }
            }
        }
        return result;
    }

    /**
     * Requires target to be a W_2. The error is always logged, but the event with code 4 is posted
     * only when the i1 holder has a Handler; without one it is dropped.
     */
    public void reportSinkError(Exception ex) {
        v0.a_2.n("MediaCodecAudioRenderer", "Audio sink error", ex);
        W_2 renderer = (W_2) this.target;
        aa.n_2 holder = renderer.i1;
        Handler handler = (Handler) holder.b;
        if (handler != null) {
            handler.post(new EventRunnable(holder, ex, 4));
        }
    }

    /**
     * Leaves target null; it must be assigned before any method that reads it is called.
     */
    public PushHandler(int kind, boolean dummy) {
        this.kind = kind;
    }

    /**
     * Builds a new object on every call. Kind 4 takes its Context from a C0.h_2 target's b_3, and
     * every other kind takes it from an o5.c_2 target's a.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 4: {
                Context context = (Context) ((C0.h_2) this.target).b_3;
                // Integer.valueOf(...).intValue() just unboxes L3.j_2.d into the int argument.
                int impl = Integer.valueOf(L3.j_2.d).intValue();
                return new L3.j_2(context, impl, "com.google.android.datatransport.events");
            }
            default: {
                Context context = (Context) ((o5.c_2) this.target).a;
                return new l5.X_2(context);
            }
        }
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result response) {
        j7.a_2 handler = (j7.a_2) this.target;
        // Without a c object, the call returns before any success, error or notImplemented reply
        // is sent back.
        if ((i0_2) handler.c == null) {
            return;
        }

        String method = call.method;
        if (method.equals("Localization.getStringResource")) {
            // Arguments must arrive as a JSONObject. key is required, and locale is optional,
            // passing null when absent.
            JSONObject args = (JSONObject) call.arguments;
            try {
                String key = args.getString("key");
                String lang = args.has("locale") ? args.getString("locale") : null;
                String value = ((i0_2) handler.c).r(key, lang);
                response.success(value);
            } catch (JSONException e) {
                String msg = e.getMessage();
                response.error("error", msg, null);
            }
        } else {
            // Every other method name gets notImplemented.
            response.notImplemented();
        }
    }

    /**
     * Kind 14 gets an ArrayDeque and all other kinds an ArrayList; findAssignableTypes needs the
     * ArrayList.
     */
    public PushHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.target = new ArrayDeque();
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }

    /**
     * Fixes kind at 16 and leaves target null. It registers a CallHandler with code 20 on the
     * "flutter/spellcheck" channel, using the standard method codec and no task queue.
     */
    public PushHandler(io.flutter.embedding.engine.dart.DartExecutor messenger) {
        this.kind = 16;
        CallHandler handler = new CallHandler(20, this);
        io.flutter.plugin.common.MethodChannel channel = new io.flutter.plugin.common.MethodChannel(messenger, "flutter/spellcheck", io.flutter.plugin.common.StandardMethodCodec.INSTANCE, null);
        channel.setMethodCallHandler(handler);
    }
}
