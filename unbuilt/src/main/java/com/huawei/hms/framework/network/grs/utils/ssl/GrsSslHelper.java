/*
 * Builds TLS pieces: a single shared hostname verifier and, on each call, a socket factory built
 * from a BKS keystore asset whose name has a brand prefix. Any load or setup exception is rethrown
 * as AssertionError, so callers get an unchecked error instead of a checked one.
 */
package com.huawei.hms.framework.network.grs.utils.ssl;

import bks.BksSocketFactory;
import bks.BksKeyStore;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import verifier.HostnameVerifierImpl;

public class GrsSslHelper {
    /**
     * Created once when the class loads and returned to every caller of getHostnameVerifier.
     */
    private static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifierImpl(0);

    public static HostnameVerifier getHostnameVerifier() {
        return HOSTNAME_VERIFIER;
    }

    public static SSLSocketFactory getSslSocketFactory(Context context) {
        String brand = GrsApp.getInstance().getBrand("/");
        try {
            // The asset name is the result of getBrand("/") followed by grs_sp.bks.
            InputStream open = context.getAssets().open(brand + "grs_sp.bks");
            return new BksSocketFactory(new BksKeyStore(open));
        } catch (IOException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e2) {
            throw new AssertionError(e2);
        } catch (NoSuchAlgorithmException e3) {
            throw new AssertionError(e3);
        }
    }
}
