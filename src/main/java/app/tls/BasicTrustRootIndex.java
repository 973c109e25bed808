/*
 * Indexes CA certificates by subject principal so that the issuer of a certificate can be found.
 * findIssuer looks up the certificate's issuer principal, then tries each candidate's public key
 * against the certificate's signature. Equality and hash code follow the map, so two indexes built
 * from the same certificates compare equal.
 */
package app.tls;

public final class BasicTrustRootIndex implements TrustRootIndex {

    /**
     * Maps each subject principal to an insertion-ordered set of CA certificates with that
     * subject; several CAs may share one subject.
     */
    public final java.util.LinkedHashMap subjectToCerts;

    public BasicTrustRootIndex(java.security.cert.X509Certificate... p) {
        this.subjectToCerts = new java.util.LinkedHashMap();
        for (java.security.cert.X509Certificate ca : p) {
            java.security.Principal subject = ca.getSubjectX500Principal();
            java.util.Set certs = (java.util.Set) this.subjectToCerts.get(subject);
            if (certs == null) {
                // The set is created for the first certificate with a given subject; adding the
                // same certificate again leaves the set unchanged.
                certs = new java.util.LinkedHashSet(1);
                this.subjectToCerts.put(subject, certs);
            }
            certs.add(ca);
        }
    }

    @Override
    public java.security.cert.X509Certificate findIssuer(java.security.cert.X509Certificate cert) {
        java.security.Principal issuer = cert.getIssuerX500Principal();
        java.util.Set subjectCerts = (java.util.Set) this.subjectToCerts.get(issuer);
        if (subjectCerts == null) {
            return null;
        }
        // Candidates are tried in insertion order and the first whose key verifies the signature
        // is returned; a verification failure is swallowed so the next candidate is tried, and
        // null means none verified.
        for (java.lang.Object __o : subjectCerts) {
            java.security.cert.X509Certificate caCert = (java.security.cert.X509Certificate) __o;

            java.security.PublicKey publicKey = caCert.getPublicKey();
            try {
                cert.verify(publicKey);
                return caCert;
            } catch (java.lang.Exception ignored) {

            }
        }
        return null;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return other == this || ((other instanceof BasicTrustRootIndex) &&
                ((BasicTrustRootIndex) other).subjectToCerts.equals(this.subjectToCerts));
    }

    @Override
    public int hashCode() {
        return this.subjectToCerts.hashCode();
    }

}
