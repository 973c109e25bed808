/*
 * Accepts a certificate chain when either the platform's default trust manager or the wrapped one
 * accepts it. Both checks go through check, which tries the system manager first and returns on
 * the first success. getAcceptedIssuers reports only the wrapped manager's issuers.
 */
package ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Trusts what the system trusts, and else what the wrapped (bundled root) trust manager trusts. */
public class WrappedTrustManager implements X509TrustManager {
    private final X509TrustManager system = DefaultTrustManager.systemTrustManager();
    private final X509TrustManager wrapped;

    public WrappedTrustManager(X509TrustManager wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        check(chain, authType, false);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        check(chain, authType, true);
    }

    private void check(X509Certificate[] chain, String authType, boolean server) throws CertificateException {
        // Kept only when both managers are null; otherwise the last manager's exception replaces
        // it.
        CertificateException failure = new CertificateException("certificate not trusted");
        // The order matters: the system roots are tried first, and the wrapped manager is
        // consulted only if they reject the chain or are missing.
        for (X509TrustManager manager : new X509TrustManager[]{system, wrapped}) {
            if (manager == null) continue;
            try {
                if (server) manager.checkServerTrusted(chain, authType); else manager.checkClientTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                // When both managers reject, the wrapped manager's exception is thrown, because it
                // runs last.
                failure = e;
            }
        }
        throw failure;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The system roots are not included, even though check accepts chains that end in them.
        return wrapped != null ? wrapped.getAcceptedIssuers() : new X509Certificate[0];
    }
}
