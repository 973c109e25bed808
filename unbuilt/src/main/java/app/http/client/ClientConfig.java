/*
 * Holds client settings: two interceptor lists, a CallEventListener, retry and redirect flags
 * fixed at true, and mutable connect, read and write timeouts.
 */
package app.http.client;

import hooks.CallEventListener;
import hooks.RetryInterceptor;

import java.util.ArrayList;

public final class ClientConfig {

  public final ArrayList interceptors = new ArrayList();

  public final ArrayList networkInterceptors = new ArrayList(1);

  public final CallEventListener eventListener = new CallEventListener();

  public final boolean retryOnConnectionFailure = true;

  public final boolean followRedirects = true;

  public int connectTimeout = 5000;

  public int readTimeout = 10000;

  public int writeTimeout = 10000;

  public ClientConfig() {
    // Each new config starts with a RetryInterceptor as its sole network interceptor.
    this.networkInterceptors.add(new RetryInterceptor(0));
  }
}
