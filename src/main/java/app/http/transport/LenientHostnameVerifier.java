package app.http.transport;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;

public final class LenientHostnameVerifier extends AbstractVerifier {

  public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {

    // Strict check: a wildcard does not cover subdomains

    verify(host, cns, subjectAlts, true);
  }
}
