/*
 * Builds trust managers from bundled X.509 certificates and decodes byte arrays as UTF-8. The
 * certificates go into an empty in-memory key store of the platform's default type, which then
 * initializes a default-algorithm TrustManagerFactory.
 */
package security;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SecurityUtils {

    /** Trust managers that trust the X.509 certificates in the streams; null when none can be read. */
    public static TrustManager[] loadTrustManagers(InputStream[] streams) throws KeyStoreException, NoSuchAlgorithmException, IOException {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store; the store must be loaded before
            // setCertificateEntry is called.
            keyStore.load(null, null);
            int index = 0;
            for (InputStream stream : streams) {
                Certificate certificate = factory.generateCertificate(stream);
                // Aliases are the stream positions, so three streams give entries "0", "1" and
                // "2", and no alias repeats.
                keyStore.setCertificateEntry(Integer.toString(index++), certificate);
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (CertificateException e) {
            // One unparsable stream makes the whole result null, even if the other certificates
            // were read.
            return null;
        } finally {
            // Runs on success, on a null return and on a thrown exception alike, so the caller
            // gives up ownership of every stream.
            for (InputStream stream : streams) {
                stream.close();
            }
        }
    }

    /** The bytes as text, as they are. */
    public static String decodeString(byte[] bytes) {
        // Malformed UTF-8 sequences become U+FFFD replacement characters instead of throwing.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
