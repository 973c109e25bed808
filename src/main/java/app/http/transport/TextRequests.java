/*
 * Fetches a URL through HttpTransport.fetchBytes and returns the body as a String in the platform
 * default charset. Failures are mapped by type: I/O timeouts or interruptions become a
 * DataException with the timeout message, and WrappedException passes through. TLS and certificate
 * errors become a DataException wrapping the cause, and anything else a WrappedException with the
 * generic failure message.
 */
package app.http.transport;

import com.garvolia.outbase.R;
import app.error.DataException;
import app.error.WrappedException;
import app.executor.StringDecoder;

import app.device.DeviceGlobals;

import java.io.InterruptedIOException;
import java.util.HashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.security.cert.CertificateException;

public abstract class TextRequests {

  /**
   *
   * @param url        接口地址
   * @param formData   表单数据
   */
  public static String fetchText(String url, HashMap formData) {
    byte[] contents;
    try {
      contents = HttpTransport.fetchBytes(url, formData);
    } catch (Exception e) {
      // fetchBytes passes checked exceptions on undeclared, so they are told apart here
      if (e instanceof InterruptedIOException) {
        throw sneakyThrow(new DataException(DeviceGlobals.context.getString(R.string.content_connection_timeout)));
      } else if (e instanceof WrappedException) {
        throw sneakyThrow(e);
      } else if (e instanceof SSLHandshakeException) {
        throw sneakyThrow(new DataException((SSLHandshakeException) e));
      } else if (e instanceof CertificateException) {
        throw sneakyThrow(new DataException((CertificateException) e));
      } else if (e instanceof SSLException) {
        throw sneakyThrow(new DataException((SSLException) e));
      }
      throw sneakyThrow(new WrappedException(DeviceGlobals.context.getString(R.string.content_failed), e));
    }
    return new String(contents);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  static {
    StringDecoder.decode(new byte[]{});
  }
}
