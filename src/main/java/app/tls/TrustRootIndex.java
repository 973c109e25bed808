package app.tls;

/** What BasicTrustRootIndex implements: the CA certificate that signed a given one, or null. */
public interface TrustRootIndex {
    java.security.cert.X509Certificate findIssuer(java.security.cert.X509Certificate cert);
}
