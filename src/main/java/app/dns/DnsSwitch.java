package app.dns;

/** Whether HTTP clients resolve hosts through the HTTP-DNS SDK (NetworkConfig.dnsSwitch). */
public interface DnsSwitch {
    boolean isEnabled();
}
