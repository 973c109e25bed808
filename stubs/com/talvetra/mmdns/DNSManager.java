// Stand-in for the maker's HTTP-DNS SDK (com.talvetra.mmdns): not the vendor's code; only the members this app calls.
// Keeps one instance per key, made by init(); there is no HTTP-DNS server here, so hosts stay with the system resolver.
package com.talvetra.mmdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DNSManager {
    private static final Map<String, DNSManager> INSTANCES = new HashMap<>();

    public final Context context;
    public final Object config;
    public volatile boolean dnsOpen;

    private DNSManager(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    public static synchronized void init(Context context, Object config, String key) {
        if (!INSTANCES.containsKey(key)) {
            INSTANCES.put(key, new DNSManager(context.getApplicationContext(), config));
        }
    }

    /** Throws when init() has not made the instance for this key. */
    public static synchronized DNSManager getInstance(String key) {
        DNSManager manager = INSTANCES.get(key);
        if (manager == null) {
            throw new IllegalStateException("DNSManager not initialized: " + key);
        }
        return manager;
    }

    public void openDNS(boolean open) {
        this.dnsOpen = open;
    }

    /** Whether lookups of this host go through HTTP-DNS: only while openDNS(true) is in force. */
    public boolean useDNS(String host) {
        return dnsOpen && host != null;
    }

    /** The address HTTP-DNS resolved for the host; none here (no HTTP-DNS server), so callers fall back. */
    public String getUsableHost(String host) {
        return null;
    }
}
