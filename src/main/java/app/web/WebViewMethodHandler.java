/*
 * Answers one kind of channel message per instance, chosen by mode, and hands the work to the
 * shared BridgeHelper. Modes 0 to 2 read their arguments from an ArrayList message. Every reply is
 * a list whose first element is the result, or whatever StringDecoder.wrapError builds from a
 * Throwable. Mode 0 asks canLaunchUrl, mode 1 opens a URL with headers in an outside app, mode 2
 * calls launchUrl, mode 3 checks for a custom tabs service, and any other mode broadcasts a close
 * intent.
 */
package app.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;
import app.executor.StringDecoder;
import app.launcher.BridgeHelper;
import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * WebView方法处理器
 */
public final class WebViewMethodHandler implements MessageHandler {

    // 选择要处理的方法：0、1、2、3 或其他（关闭）
    public final int mode;
    public final BridgeHelper plugin;

    public WebViewMethodHandler(BridgeHelper plugin, int mode) {
        this.mode = mode;
        this.plugin = plugin;
    }

    /**
     * 处理消息的回调
     *
     * @param message  消息内容
     * @param contract 消息回调
     */
    @Override
    public final void onMessage(Object message, Reply contract) {

        switch (this.mode) {
            case 0: {
                BridgeHelper plugin = this.plugin;
                ArrayList output = new ArrayList();
                // The cast and argument reads sit outside the try, so a message of the wrong shape
                // throws from onMessage and gets no reply.
                ArrayList args = (ArrayList) message;
                String arg = (String) args.get(0);
                try {
                    output.add(0, plugin.canLaunchUrl(arg));
                } catch (Throwable e) {
                    output = StringDecoder.wrapError(e);
                }

                // Each branch replies exactly once, whether it succeeded or not.
                contract.reply(output);
                return;
            }

            case 1: {
                BridgeHelper plugin = this.plugin;
                ArrayList output = new ArrayList();
                ArrayList args = (ArrayList) message;
                String url = (String) args.get(0);
                Map headers = (Map) args.get(1);
                try {
                    // Without an activity this throws NoActivityException, which the outer catch
                    // turns into an error reply, not a false result.
                    if ((Activity) plugin.callback == null) {
                        throw new NoActivityException();
                    }

                    // ACTION_VIEW with the parsed URL as data; the header map goes as a Bundle
                    // from BridgeHelper.toBundle under the browser headers extra.
                    Intent intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse(url)).putExtra("com.android.browser.headers", BridgeHelper.toBundle(headers));

                    Boolean result;
                    // No app able to open the URL gives a normal false reply; any other start
                    // failure becomes an error reply.
                    try {
                        ((Activity) plugin.callback).startActivity(intent);
                        result = Boolean.TRUE;
                    } catch (ActivityNotFoundException e) {
                        result = Boolean.FALSE;
                    }

                    output.add(0, result);
                } catch (Throwable e) {
                    output = StringDecoder.wrapError(e);
                }

                contract.reply(output);
                return;
            }

            case 2: {
                BridgeHelper plugin = this.plugin;
                ArrayList output = new ArrayList();
                ArrayList args = (ArrayList) message;
                String url = (String) args.get(0);
                Boolean enabled = (Boolean) args.get(1);
                RequestOptions options = (RequestOptions) args.get(2);
                CallbackFlags call = (CallbackFlags) args.get(3);
                try {
                    // The reply carries whatever launchUrl returns for the four arguments, taken
                    // in message order.
                    output.add(0, plugin.launchUrl(url, enabled, options, call));
                } catch (Throwable e) {
                    output = StringDecoder.wrapError(e);
                }

                contract.reply(output);
                return;
            }

            case 3: {
                BridgeHelper plugin = this.plugin;
                ArrayList output = new ArrayList();
                // A missing or wrong-typed context is caught and returned as an error reply rather
                // than thrown.
                try {
                    plugin.getClass();
                    List emptyList = Collections.EMPTY_LIST;
                    // Replies true when an installed service handles the custom tabs action.
                    output.add(0, Boolean.valueOf(!((Context) plugin.s).getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0).isEmpty()));
                } catch (Throwable e) {
                    output = StringDecoder.wrapError(e);
                }

                contract.reply(output);
                return;
            }

            default: {
                BridgeHelper plugin = this.plugin;
                ArrayList output = new ArrayList();

                try {
                    plugin.getClass();
                    // Sends a broadcast with action "close action" through plugin.s as a Context,
                    // then replies with one null element.
                    Intent intent = new Intent("close action");
                    ((Context) plugin.s).sendBroadcast(intent);
                    output.add(0, null);
                } catch (Throwable e) {
                    output = StringDecoder.wrapError(e);
                }

                contract.reply(output);
                return;
            }
        }
    }
}
