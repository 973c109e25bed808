/*
 * Builds NormalFlutterActivity so the url_launcher plugin has an activity to start intents from.
 * It then drives UrlLauncherApi with its codec and checks the recorded intents and broadcasts on
 * Robolectric shadows. Package-manager entries registered partway through change the answers to
 * the calls that follow them.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import com.garvolia.outbase.NormalFlutterActivity;
import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * url_launcher's UrlLauncherApi driven from the Dart side of the app's engine once MainApplication has started and its
 * Flutter screen is attached.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlLauncherApiTest {
    private static final String API = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void checksLaunchesOpensInAppTellsCustomTabsAndCloses() {
        // setup() runs the activity through its lifecycle so the Flutter screen is attached before
        // the first call.
        Activity activity = Robolectric.buildActivity(NormalFlutterActivity.class).setup().get();
        Application app = activity.getApplication();
        DartSide dart = StartState.dart();
        UrlLauncherCodec codec = UrlLauncherCodec.INSTANCE;
        String url = "https://site.example/page";

        // canLaunchUrl: false until some activity handles VIEW of the url
        assertEquals(Collections.singletonList(false), dart.sendMessage(API + "canLaunchUrl", codec, Collections.singletonList(url)));
        // The resolve entry is registered for the VIEW intent of exactly this URL, which flips
        // canLaunchUrl to true.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        assertEquals(Collections.singletonList(true), dart.sendMessage(API + "canLaunchUrl", codec, Collections.singletonList(url)));

        // launchUrl starts a VIEW intent with the headers as a bundle
        Map<String, String> headers = new HashMap<>();
        // The same headers map is reused for the in-app view below.
        headers.put("X-Token", "t1");
        assertEquals(Collections.singletonList(true), dart.sendMessage(API + "launchUrl", codec, Arrays.asList(url, headers)));
        // getNextStartedActivity removes the intent it returns, so the next read sees the in-app
        // launch.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
        assertEquals("t1", view.getBundleExtra("com.android.browser.headers").getString("X-Token"));

        // openUrlInApp (no custom tab asked) starts the in-app web view with its extras
        RequestOptions options = new RequestOptions();
        // The false passed before options asks for no custom tab, so the in-app WebViewActivity
        // opens.
        options.cacheEnabled = true;   // enableJavaScript
        options.clearHistory = false;  // enableDomStorage
        options.headers = headers;
        CallbackFlags browserOptions = new CallbackFlags();
        browserOptions.flag = true;
        assertEquals(Collections.singletonList(true), dart.sendMessage(API + "openUrlInApp", codec, Arrays.asList(url, false, options, browserOptions)));
        Intent inApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals(url, inApp.getStringExtra("url"));
        assertEquals(true, inApp.getBooleanExtra("enableJavaScript", false));
        assertEquals(false, inApp.getBooleanExtra("enableDomStorage", true));
        assertEquals("t1", inApp.getBundleExtra("com.android.browser.headers").getString("X-Token"));

        // supportsCustomTabs asks the package manager for a custom-tabs service
        ResolveInfo tabs = new ResolveInfo();
        // Registered as a service for the CustomTabsService action, which is what
        // supportsCustomTabs looks up.
        tabs.serviceInfo = new ServiceInfo();
        tabs.serviceInfo.packageName = "browser.example";
        tabs.serviceInfo.name = "browser.example.Tabs";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService"), tabs);
        assertEquals(Collections.singletonList(true), dart.sendMessage(API + "supportsCustomTabs", codec, null));

        // closeWebView broadcasts the close action and answers [null]
        assertEquals(Collections.singletonList(null), dart.sendMessage(API + "closeWebView", codec, null));
        // The close action is the most recent broadcast.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("close action", broadcasts.get(broadcasts.size() - 1).getAction());
    }
}
