/*
 * Delegates every trust check to the platform's default X509TrustManager, which is looked up once
 * when the object is built. If no such manager is found, each check throws and no issuers are
 * accepted. WrappedTrustManager reuses the static lookup to get its own system manager.
 */
package ssl;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** The platform's default trust: the system's root certificates. */
public class DefaultTrustManager implements X509TrustManager {
    private final X509TrustManager system;

    public DefaultTrustManager() {
        system = systemTrustManager();
    }

    /**
     * Package-private so that WrappedTrustManager can call it. It returns the first
     * X509TrustManager the factory gives, or null after printing any lookup error.
     */
    static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted roots.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A missing system manager rejects the chain instead of letting it pass.
        if (system == null) throw new CertificateException("no system trust manager");
        system.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (system == null) throw new CertificateException("no system trust manager");
        system.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null, so callers can iterate without a null check.
        return system == null ? new X509Certificate[0] : system.getAcceptedIssuers();
    }
}
