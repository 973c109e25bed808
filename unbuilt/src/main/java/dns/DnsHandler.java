package dns;

import android.content.Context;

import app.platform.SupportUtils;

/** The host of OutbaseDnsAPI.setup (ArgHandler 22): starts the app's HTTP-DNS once. */
public final class DnsHandler {
    public final Context context;

    public DnsHandler(Context context) {
        this.context = context;
    }

    public void setup() {
        SupportUtils.initDns(context);
    }
}
