// Stand-in for the maker's HTTP-DNS SDK (com.talvetra.mmdns): not the vendor's code; only the members this app calls.
// The debug DNS table: hosts pointed at an address by the FDT "DNS" target.
package com.talvetra.mmdns;

import java.util.concurrent.ConcurrentHashMap;

public final class MockDns {
    private static final ConcurrentHashMap<String, String> HOSTS = new ConcurrentHashMap<>();

    private MockDns() {
    }

    public static void addHost(String host, String ip) {
        HOSTS.put(host, ip == null ? "" : ip);
    }

    /** The address a host is pointed at, or null. */
    public static String lookup(String host) {
        return HOSTS.get(host);
    }
}
