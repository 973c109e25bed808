package push.helper;

/** The app's configuration handed to the HTTP-DNS SDK (DNSManager.init) by SupportUtils.initDns. */
public final class DnsHandler {
    public DnsHandler() {
    }
}
