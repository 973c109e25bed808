/*
 * Decides whether a TLS session's peer certificate is valid for the requested host. verify takes
 * the first peer certificate and hands it to verifyHostname. A host written as an IP literal is
 * compared with the IP address subject alternative names (type 7). Any other host is compared with
 * the DNS names (type 2), where a pattern may use a single leading wildcard label.
 * getSubjectAltNamesOfType extracts the string values of one name type and is shared by both
 * paths; the certificate's common name is not consulted.
 */
package app.tls;

import okhttp3.internal.Util;

import java.util.Locale;

public final class CertificateHostnameVerifier implements javax.net.ssl.HostnameVerifier {

    /**
     * Shared instance; the class holds no state, so one verifier serves every caller.
     */
    public static final app.tls.CertificateHostnameVerifier INSTANCE =
            new CertificateHostnameVerifier();

    /**
     * Returns the IP address names first and then the DNS names, in a list sized up front to hold
     * both.
     */
    public static java.util.ArrayList getSubjectAltNames(java.security.cert.X509Certificate certificate) {
        int DNS_NAME_TYPE = 2;
        int IP_ADDRESS_TYPE = 7;

        java.util.List altIpaNames = getSubjectAltNamesOfType(certificate, IP_ADDRESS_TYPE);
        java.util.List altDnsNames = getSubjectAltNamesOfType(certificate, DNS_NAME_TYPE);

        int s = altDnsNames.size() + altIpaNames.size();
        java.util.ArrayList names = new java.util.ArrayList(s);

        names.addAll(altIpaNames);
        names.addAll(altDnsNames);
        return names;
    }

    @Override
    public boolean verify(java.lang.String hostName, javax.net.ssl.SSLSession sslSession) {
        try {
            // Index 0 is the peer's own certificate; an SSLException, including an unverified
            // peer, is reported as a failed match.
            java.security.cert.Certificate[] certs = sslSession.getPeerCertificates();
            java.security.cert.X509Certificate x509 = (java.security.cert.X509Certificate) certs[0];
            return verifyHostname(x509, hostName);
        } catch (javax.net.ssl.SSLException ignored) {
            return false;
        }
    }

    public static java.util.List getSubjectAltNamesOfType(java.security.cert.X509Certificate certificate,
            int type) {
        java.util.List result = new java.util.ArrayList();
        try {
            java.util.Collection <? extends java.util.List < ? extends java.lang.Object >> subjectAltNames =
                    certificate.getSubjectAlternativeNames();
            // A certificate without the subject alternative name extension yields null here, which
            // is treated as having no names.
            if (subjectAltNames == null) {
                return java.util.Collections.EMPTY_LIST;

            }

            for (java.lang.Object __o : subjectAltNames) {
                java.util.List <?> entry = (java.util.List <?>) __o;

                // Each entry is a list whose first element is the name type and whose second is
                // the value; entries shorter than two are skipped.
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                java.lang.Integer altNameType = (java.lang.Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType.intValue() != type) {
                    continue;
                }
                // For DNS and IP address types the platform returns the value as a String.
                java.lang.String altName = (java.lang.String) entry.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (java.security.cert.CertificateParsingException ignored) {
            return java.util.Collections.EMPTY_LIST;
        }
    }

    public static boolean verifyHostname(java.security.cert.X509Certificate certificate, java.lang.String hostName) {
        int IP_ADDRESS_TYPE = 7;
        int DNS_NAME_TYPE = 2;

        if (Util.verifyAsIpAddress(hostName)) {

            java.util.List <java.lang.String> altNames =
                    getSubjectAltNamesOfType(certificate, IP_ADDRESS_TYPE);
            for (int i = 0, size = altNames.size(); i < size; ++i) {
                // IP literals must equal a listed address textually, ignoring case.
                if (hostName.equalsIgnoreCase(altNames.get(i))) {
                    return true;
                }
            }
            return false;
        } else {
            // Lowercasing with Locale.US keeps the case mapping independent of the device locale,
            // such as the Turkish dotless i.
            hostName = hostName.toLowerCase(Locale.US);

            java.util.List <java.lang.String> altNames =
                    getSubjectAltNamesOfType(certificate, DNS_NAME_TYPE);
            for (java.lang.String altName : altNames) {
                if (verifyHostname(hostName, altName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Matches a host name against a certificate name that may start with a single wildcard label.
     */
    private static boolean verifyHostname(java.lang.String hostName, java.lang.String pattern) {
        int d = 0;

        // Rejects a host name that is empty, starts with a dot or ends with two dots.
        if (hostName == null || hostName.length() == 0 || hostName.startsWith(".") ||
                hostName.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") ||
                pattern.endsWith("..")) {
            return false;
        }

        // Adding a trailing dot to both names makes example.com and example.com. compare equal.
        if (!hostName.endsWith(".")) {
            hostName = hostName + ".";
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + ".";
        }
        pattern = pattern.toLowerCase(Locale.US);
        // A pattern without an asterisk matches only by exact equality after lowercasing.
        if (!pattern.contains("*")) {
            return hostName.equals(pattern);
        } else if (!pattern.startsWith("*.")
                || pattern.indexOf(42, 1) != -1 ||
                hostName.length() < pattern.length() ||
                "*.".equals(pattern)) {
            // A wildcard is accepted only as the whole first label: a second asterisk (char 42),
            // the bare pattern *., or a host shorter than the pattern all fail.
            return false;
        }

        // The suffix keeps its leading dot, e.g. *.example.com. gives .example.com., so the host
        // must have at least one label before it.
        java.lang.String suffix = pattern.substring(1);
        if (!hostName.endsWith(suffix)) {
            return false;
        }
        d = hostName.length() - suffix.length();
        if (d <= 0) {
            return true;
        }
        d--;

        if (hostName.lastIndexOf(46, d) == -1) {
            return true;
        }
        return false;
    }

}
