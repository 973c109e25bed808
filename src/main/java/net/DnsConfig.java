package net;

/** The HTTP-DNS settings the device SDK starts its DNS instance with: the app it serves. */
public final class DnsConfig {
    public final String appName;

    public DnsConfig(String appName) {
        this.appName = appName;
    }
}
