package app.webview;

import app.core.DelegatingHandler;
import app.mk.bootstrap.MkBootstrap;
import app.util3.CompatUtils;

import com.garvolia.outbase.NormalFlutterActivity;

import dns.DnsHandler;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

/**
 * One-call app_boot channels: 21 MKConfigAPI.setup(userAgent, debug) sets up the MK web container,
 * 22 OutbaseDnsAPI.setup starts HTTP-DNS, 23 SplashRendered.flutterFirstFrameRendered lets the
 * splash go. Each replies [null], or the error.
 */
public final class ArgHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final int kind;
    public final Object host;

    public ArgHandler(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        try {
            switch (kind) {
                case 21:
                    List args = (List) message;
                    ((MkBootstrap) host).init((String) args.get(0), Boolean.TRUE.equals(args.get(1)));
                    break;
                case 22:
                    ((DnsHandler) host).setup();
                    break;
                default:
                    // The activity keeps its splash while this flag is set.
                    ((NormalFlutterActivity) ((DelegatingHandler) host).target).enabled = false;
                    break;
            }
            reply.reply(CompatUtils.singletonList2(null));
        } catch (Throwable e) {
            reply.reply(app.net.NetUtils.toErrorDetails(e));
        }
    }
}
