package app.net;

import app.dns.DnsSwitch;

/** Settings of the app's HTTP clients; both unset by default (system DNS, no hook). */
public final class NetworkConfig {
    public static volatile DnsSwitch dnsSwitch;
    public static volatile ClientHook clientHook;

    private NetworkConfig() {
    }
}
