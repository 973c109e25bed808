// Stand-in for the maker's HTTP-DNS SDK (com.talvetra.mmdns): not the vendor's code; only the members this app calls.
// OkHttp's resolver over the SDK: a host pointed somewhere by the debug table (MockDns) goes there, the rest to the system.
package com.talvetra.mmdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

public final class MMOkHttpDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = MockDns.lookup(hostname);
        if (ip != null && !ip.isEmpty()) {
            return Collections.singletonList(InetAddress.getByName(ip));
        }
        return Dns.SYSTEM.lookup(hostname);
    }
}
