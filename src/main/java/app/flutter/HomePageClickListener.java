/*
 * Handles a click by recording it with the view tracker. When a shared cache manager with a push
 * message channel exists, it then sends a route message over that Flutter channel; if either is
 * missing, the click is only tracked.
 */
package app.flutter;

import app.service.ViewTracker;

import android.view.View;

import app.web2.WebViewUtils;

import com.garvolia.outbase.NormalNativeActivity;

import kotlin.Pair;

import collections.PushMessageHelper;

import io.flutter.plugin.common.BasicMessageChannel;

import channel.CacheManager;

public final class HomePageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = NormalNativeActivity.CODE;
        ViewTracker.trackClick(view);
        CacheManager manager = WebViewUtils.cacheManager;
        if (manager != null) {
            BasicMessageChannel messageChannel = manager.push;
            if (messageChannel != null) {
                // asks the Flutter side to open the home page route
                messageChannel.send(PushMessageHelper.mapOf(new Pair("name", "/home_page"), new Pair("args", null), new Pair("type", 3)));
            }
        }
    }
}
