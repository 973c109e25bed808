/*
 * Sends a form request over HttpURLConnection and returns the raw response bytes, retrying failed
 * attempts. fetchBytes drives the loop: each attempt calls openConnection, which checks
 * connectivity, encodes the map as a body, opens a proxy-less connection, sets the user agent and
 * fixed headers including the body length and device uuid, and writes the body. fetchBytes then
 * checks the status, copies the stream into a byte array and disconnects. Checked exceptions leave
 * both paths undeclared through sneakyThrow. Loading the class installs LenientHostnameVerifier as
 * the process-wide default for later HTTPS connections.
 */
package app.http.transport;

import com.garvolia.outbase.R;
import app.error.CodedException;
import app.error.MessageException;
import app.executor.StringDecoder;
import app.net.NetUtils;
import app.push.dispatch.ClientException;

import app.device.DeviceGlobals;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public abstract class HttpTransport {
  static {
    StringDecoder.decode(new byte[]{});

    // Runs once on class load and changes the default for every HttpsURLConnection created
    // afterwards in the process, not only those opened here.
    HttpsURLConnection.setDefaultHostnameVerifier(new LenientHostnameVerifier());
  }

  /**
   *
   * @param url        接口地址
   * @param formData   表单数据
   */
  public static byte[] fetchBytes(String url, HashMap formData) {
    byte[] byteArr = null;
    HttpURLConnection conn = null;

    // The 20-second retry budget below is measured from here, so it includes earlier attempts and
    // pauses.
    long startTime = System.currentTimeMillis();

    for (int i = 0; ; i++) {
      if (i > 3) {
        throw sneakyThrow(new ClientException(DeviceGlobals.context.getString(2131689549)));
      }

      conn = null;
      try {
        conn = openConnection(url, formData);

        int statusCode = conn.getResponseCode();
        // A rejected status becomes CodedException so the catch below can choose by code between
        // failing at once and retrying.
        if (statusCode < 200 || statusCode >= 299) {
          throw new CodedException(statusCode);
        }

        InputStream in = new BufferedInputStream(conn.getInputStream());
        ByteArrayOutputStream out = new ByteArrayOutputStream(2048);
        int bufferSize = 2048;

        byte[] buffer = new byte[bufferSize];
        int len = -1;
        while ((len = in.read(buffer)) != -1) {
          out.write(buffer, 0, len);
        }

        byteArr = out.toByteArray();

        return byteArr;
      } catch (MessageException e) {
        throw sneakyThrow(e);
      } catch (Exception e) {
        if (e instanceof CodedException) {
          int statusCode = ((CodedException) e).code;
          // Codes 1 to 499 propagate immediately; 500 and above fall through to the retry rules.
          if (statusCode > 0 && statusCode < 500) {
            throw sneakyThrow(e);
          }
        }

        // Trace: attempt i=0 fails with a 503, 1 < 3 and under 20 s, so it pauses and tries i=1;
        // that fails, 2 < 3, retry i=2; that fails, 3 >= 3, rethrow. At most three attempts, fewer
        // if 20 s pass or the network drops.
        if (i + 1 >= 3
          || System.currentTimeMillis() - startTime > 20000) {
          throw sneakyThrow(e);
        } else if (!NetUtils.isNetworkConnected()) {
          throw sneakyThrow(e);
        }

        try {
          Thread.sleep(500);
        } catch (InterruptedException ie) {
          throw sneakyThrow(ie);
        }
      } finally {
        if (conn != null) {
          // Runs after every attempt, including the successful return, which comes after the bytes
          // were already copied into byteArr.
          conn.disconnect();
        }
      }
    }
  }

  /**
   *
   * @param urlString  接口地址
   * @param formData   表单数据
   */
  public static HttpURLConnection openConnection(String urlString, HashMap formData) throws MessageException, IOException {
    if (!NetUtils.isNetworkConnected()) {
      throw new MessageException(DeviceGlobals.context.getString(R.string.content_no_internet));
    }

    // Create form data

    StringBuffer buf = new StringBuffer();

    // Keys and values must be Strings or the cast throws ClassCastException; HashMap iteration
    // order decides field order.
    for (Map.Entry entry : (Set<Map.Entry>) formData.entrySet()) {
      buf.append((String) entry.getKey());
      buf.append(StringDecoder.decode(new byte[]{}));
      buf.append((String) entry.getValue());
      buf.append(StringDecoder.decode(new byte[]{}));
    }

    String contents = buf.toString();
    // Drop the last character; an empty form stays empty
    if (buf.length() > 0) {
      contents = contents.substring(0, buf.length() - 1);
    }

    // Length counts bytes of the platform default charset, the same bytes written below, so the
    // length header matches the body even when non-ASCII characters take several bytes.
    byte[] contentsData = contents.getBytes();
    long contentsLen = contentsData.length;

    // Create HTTP Connection

    HttpURLConnection conn;

    URL url = new URL(urlString);
    String protocol = url.getProtocol();

    if (protocol.equals(StringDecoder.decode(new byte[]{}))) {
      conn = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);
    } else {
      conn = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
    }

    String headerKey = StringDecoder.decode(new byte[]{});
    String headerValue;

    try {
      headerValue = android.webkit.WebSettings.getDefaultUserAgent(DeviceGlobals.context);
    } catch (Exception ex) {
      headerValue = System.getProperty(StringDecoder.decode(new byte[]{}));
    }

    // Encode UA

    StringBuffer ascii = new StringBuffer();
    int len = headerValue.length();

    for (int i = 0; i < len; i++) {
      char ch = headerValue.charAt(i);
      // Only printable ASCII 32 to 126 is kept as is; any other char, such as a tab (9) or 'é'
      // (233), is replaced by formatting its int code.
      if (ch > 31 && ch < 127) {
        ascii.append(ch);
      } else {
        ascii.append(String.format(StringDecoder.decode(new byte[]{}), (int) ch));
      }
    }

    headerValue = ascii.toString();

    conn.setRequestProperty(headerKey, headerValue);

    conn.setDoInput(true);
    conn.setDoOutput(true);
    // A timeout surfaces as an InterruptedIOException subclass and goes through the retry rules in
    // fetchBytes.
    conn.setConnectTimeout(5000);
    conn.setReadTimeout(15000);
    conn.setRequestMethod(StringDecoder.decode(new byte[]{}));

    conn.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    conn.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    conn.setRequestProperty(StringDecoder.decode(new byte[]{}), contentsLen + "");
    conn.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    conn.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    conn.setRequestProperty(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}) + DeviceGlobals.uuid);

    // With an empty map nothing is written, and the connection stays unopened until fetchBytes
    // asks for the response code.
    if (!formData.isEmpty()) {
      BufferedOutputStream postOut = null;
      try {
        // Create connection output
        postOut = new BufferedOutputStream(conn.getOutputStream());
        postOut.write(contentsData);
        postOut.flush();
      } catch (Exception e) {
        if (e.getMessage().contains(StringDecoder.decode(new byte[]{}))) {
          throw new SSLException(e);
        }
        throw e;
      } finally {
        if (postOut != null) {
          postOut.close();
        }
      }
    }

    // The caller owns the returned connection and must disconnect it; fetchBytes does so in its
    // finally block.
    return conn;
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast is unchecked and erased, so nothing is checked at runtime; callers write throw
    // sneakyThrow(...) so the compiler sees the path end.
    throw (T) throwable;
  }
}
