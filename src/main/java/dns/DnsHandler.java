package dns;

import android.content.Context;

import app.bridge.HttpDnsPlugin;
import app.platform.SupportUtils;

import okhttp3.OkHttpClient;

import tasks.TaskConfig;

/**
 * The host of OutbaseDnsAPI.setup (ArgHandler 22): starts the app's HTTP-DNS once and hands the
 * HTTP-DNS plugin its network executor (to the attached plugin's api, or as pendingBinding for the
 * plugin still to attach), so sdk_httpdns sendHttpRequest can run.
 */
public final class DnsHandler {
    public final Context context;

    public DnsHandler(Context context) {
        this.context = context;
    }

    public void setup() {
        SupportUtils.initDns(context);
        HttpDnsPlugin plugin = HttpDnsPlugin.instance;
        if (plugin != null && plugin.api != null) {
            if (plugin.api.secondaryTask == null) {
                plugin.api.secondaryTask = new TaskConfig(new OkHttpClient());
            }
        } else if (HttpDnsPlugin.pendingBinding == null) {
            HttpDnsPlugin.pendingBinding = new TaskConfig(new OkHttpClient());
        }
    }
}
