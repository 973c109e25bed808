/*
 * Closes the held OkHttp Response through Closeable, so try-with-resources can use it, and logs
 * rather than throws any failure, including a null response.
 */
package app.http.client;

import okhttp3.Response;

import com.galravan.mdlog.MDLog;

import java.io.Closeable;

public final class ResponseCloser implements Closeable {
  public Response response;

  public final void close() {
    try {
      this.response.close();
    } catch (Exception e) {
      MDLog.printErrStackTrace("", e);
    }
  }
}
