/*
 * Rebuilds a presented certificate chain into an ordered path from the first certificate toward a
 * trusted root. Each step first asks the TrustRootIndex for a trusted issuer of the last
 * certificate in the path. Otherwise it searches the remaining presented certificates for one that
 * signed it. The loop returns at a self-signed trusted certificate. It returns the path when no
 * further signer exists after a trusted one was found, and it throws otherwise or after nine
 * steps.
 */
package app.tls;

public final class CertificateChainCleaner extends app.bean.cache.ErrorMapper {

    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public java.util.List clean(java.lang.String hostname,
            java.util.List chain)
            throws javax.net.ssl.SSLPeerUnverifiedException {
        // Copying into a deque lets matched certificates be removed without changing the caller's
        // list; an empty chain fails at removeFirst.
        java.util.Deque < java.security.cert.X509Certificate > queue =
                new java.util.ArrayDeque(chain);
        java.util.List < java.security.cert.X509Certificate > result = new java.util.ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        followIssuerChain:
        for (int c = 0; c < 9; c++) {
            java.security.cert.X509Certificate toVerify = result.get(result.size() - 1);
            java.security.cert.X509Certificate trustedCert = trustRootIndex.findIssuer(toVerify);
            if (trustedCert != null) {
                // When the first certificate is itself the trusted one, it is not added a second
                // time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                if (verifySignature(trustedCert, trustedCert)) {
                    return result;
                }
                // A trusted certificate that is not self-signed lets the walk continue toward its
                // own issuer.
                foundTrustedCertificate = true;
                continue;
            }
            for (java.util.Iterator < java.security.cert.X509Certificate > iterator =
                    queue.iterator(); iterator.hasNext(); ) {
                java.security.cert.X509Certificate signingCert = iterator.next();
                if (verifySignature(toVerify, signingCert)) {
                    iterator.remove();
                    result.add(signingCert);
                    continue followIssuerChain;
                }
            }
            // With no signer left, the path is returned only if some trusted certificate was
            // already reached.
            if (!foundTrustedCertificate) {
                throw new javax.net.ssl.SSLPeerUnverifiedException(
                        "Failed to find a trusted cert that signed " + toVerify);
            }
            return result;
        }
        throw new javax.net.ssl.SSLPeerUnverifiedException(
                "Certificate chain too long: " + result);
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    private static boolean verifySignature(java.security.cert.X509Certificate toVerify,
            java.security.cert.X509Certificate signingCert) {
        boolean verified = false;
        // Comparing issuer and subject names first avoids a signature check on unrelated
        // certificates; a failed check counts as false.
        if (toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            try {
                toVerify.verify(signingCert.getPublicKey());
                verified = true;
            } catch (java.security.GeneralSecurityException e) {
            }
        }
        return verified;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        // Equality and hashCode depend only on the trust root index.
        if (other == this) {
            return true;
        } else if (other instanceof CertificateChainCleaner) {
            return ((CertificateChainCleaner) other).trustRootIndex.equals(this.trustRootIndex);
        }
        return false;
    }

}
